/*
 * Wires NewsListActivity's five view fields to the views with matching ids under a root view, and
 * clears them on unbind so the activity stops referencing those views.
 */
package com.misator.blerc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewsListActivity_ViewBinding implements Unbinder {
  private NewsListActivity target;

  @UiThread
  public NewsListActivity_ViewBinding(NewsListActivity target) {
    // With no explicit root, lookups start from the window's decor view, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsListActivity_ViewBinding(NewsListActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class fails here with an exception naming the field,
    // rather than later as a null or cast error.
    target.garage_back_img = Utils.findRequiredViewAsType(source, R.id.garage_back_img, "field 'garage_back_img'", ImageView.class);
    target.tx_garage_title = Utils.findRequiredViewAsType(source, R.id.tx_garage_title, "field 'tx_garage_title'", TextView.class);
    target.tx_garage_tip = Utils.findRequiredViewAsType(source, R.id.tx_garage_tip, "field 'tx_garage_tip'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a second unbind throw instead of running
    // again.
    this.target = null;

    target.garage_back_img = null;
    target.tx_garage_title = null;
    target.tx_garage_tip = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
