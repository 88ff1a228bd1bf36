package com.app.fire.known.activity;

import android.app.Activity;
import android.os.Bundle;

import com.app.fire.known.widget.ProgressWebView;

/**
 * 预案: shows the emergency plan file at the "url" extra.
 */
public class YuAnActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProgressWebView webView = new ProgressWebView(this);
        webView.loadUrl(getIntent().getStringExtra("url"));
        setContentView(webView);
    }
}
