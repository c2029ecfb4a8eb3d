package com.eldator.topschool.menu;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * A screen that shows one web address in a WebView.
 */
public abstract class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getUrl());
    }

    protected abstract String getUrl();
}
