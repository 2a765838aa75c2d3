package com.fenvarix.siggershairdressers.integration;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.constants.Globals;
import com.fenvarix.siggershairdressers.header.Header;

/**
 * Shows the salon's terms page.
 */
public class TermsAndConditions extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		Header header = (Header) findViewById(R.id.header);
		header.setActivityAndTitle(this, "Terms and Conditions");
		WebView webView = (WebView) findViewById(R.id.webview);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(Globals.TERMS);
	}
}
