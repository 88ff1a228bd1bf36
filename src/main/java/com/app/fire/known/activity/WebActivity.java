/*
 * Opens a web page in a full-screen ProgressWebView. initView calls initData, which takes the
 * address from the url extra, loads it and sets the new view as the whole content, replacing the
 * layout from getContentViewLayoutID. A missing extras bundle or an empty url throws instead.
 */
package com.app.fire.known.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.app.fire.BaseActivity;
import com.app.fire.R;
import com.app.fire.known.widget.ProgressWebView;

/**
 * 加载web资源
 */
public class WebActivity extends BaseActivity {

    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";

    private WebView webView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_webview_progress;
    }

    protected void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            throw new IllegalArgumentException("Webview URL is null");
        }
        String url = bundle.getString(KEY_URL);
        String title = bundle.getString(KEY_TITLE);
        // TextUtils.isEmpty treats a null and an empty url alike, so both throw the same
        // IllegalArgumentException.
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("Webview URL is null");
        } else {
            Log.e("网页内容的url", url);
            ProgressWebView mWebView = new ProgressWebView(WebActivity.this);
            mWebView.loadUrl(url);
            setContentView(mWebView);
        }
    }

    @Override
    protected void initView() {

        initData();
    }
}
