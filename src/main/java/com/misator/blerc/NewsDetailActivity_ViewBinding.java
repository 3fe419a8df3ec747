/*
 * Wires NewsDetailActivity's three view fields to the views with matching ids under a root view,
 * and clears them again on unbind.
 */
package com.misator.blerc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // With no explicit root, lookups start from the window's decor view, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class fails here with an exception naming the field.
    target.garage_back_img = Utils.findRequiredViewAsType(source, R.id.garage_back_img, "field 'garage_back_img'", ImageView.class);
    target.tx_garage_title = Utils.findRequiredViewAsType(source, R.id.tx_garage_title, "field 'tx_garage_title'", TextView.class);
    target.tx_content = Utils.findRequiredViewAsType(source, R.id.content, "field 'tx_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    // The target is taken out and nulled first, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.garage_back_img = null;
    target.tx_garage_title = null;
    target.tx_content = null;
  }
}
