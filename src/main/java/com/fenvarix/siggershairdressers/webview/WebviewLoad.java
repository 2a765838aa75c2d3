/*
 * Shows a page in a WebView. The header gets the "title" extra, and a plain WebViewClient keeps
 * link loads inside this view instead of opening a browser. JavaScript is enabled, and the "url"
 * extra is loaded. Subclasses set both extras before calling onCreate.
 */
package com.fenvarix.siggershairdressers.webview;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.header.Header;

/**
 * Shows one of the salon's web pages; extras "title" and "url".
 */
public class WebviewLoad extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        Header header = (Header) findViewById(R.id.header);
        header.setActivityAndTitle(this, getIntent().getStringExtra("title"));
        WebView webView = (WebView) findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
