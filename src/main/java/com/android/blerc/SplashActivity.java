package com.android.blerc;

import android.content.Intent;
import android.os.Bundle;

import com.misator.blerc.BaseActivity;
import com.misator.blerc.NewsListActivity;

/**
 * The launcher: opens the news list and finishes.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, NewsListActivity.class));
        finish();
    }
}
