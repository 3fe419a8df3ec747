/*
 * Shows one news item full screen, with the title and body taken from the launching intent's
 * "title" and "content" string extras. Tapping the back image closes the screen; onCreate must set
 * the layout and bind the views before initView reads them.
 */
package com.misator.blerc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class NewsDetailActivity extends BaseActivity {
    @BindView(R.id.garage_back_img)
    ImageView garage_back_img;
    @BindView(R.id.tx_garage_title)
    TextView tx_garage_title;
    @BindView(R.id.content)
    TextView tx_content;
    private final String TAG = "Setting";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the content is laid out without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_news);
        // Fills the @BindView fields; initView would find them null if it ran first.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        String title = getIntent().getStringExtra("title");
        // A missing (null) or empty extra becomes "", so the text views are never given null.
        title = TextUtils.isEmpty(title) ? "" : title;
        String content=getIntent().getStringExtra("content");
        content = TextUtils.isEmpty(content) ? "" : content;
        tx_garage_title.setText(title);
        tx_content.setText(content);
        // Only the first tap in each one-second window gets through, so a quick double tap calls
        // finish once.
        RxView.clicks(garage_back_img)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });
    }

}
