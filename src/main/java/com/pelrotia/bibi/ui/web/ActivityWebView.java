/*
 * Hosts one WebView with JavaScript enabled and loads url once in onCreate. Back walks the page
 * history before the activity closes.
 */
package com.pelrotia.bibi.ui.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.ToolbarActivity;
import com.pelrotia.bibi.base.a.FieldMeta;

/**
 * Shows the web page given as KEY_WEB_URL (AppRouter.buildWebUrl) inside the app.
 */
public class ActivityWebView extends ToolbarActivity {

    @FieldMeta(label = "KEY_WEB_URL")
    String url;

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // URL to another app.
        webView.setWebViewClient(new WebViewClient());
        // url is read only here, so it must be set before onCreate reaches this line. When it is
        // null, nothing loads and the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
