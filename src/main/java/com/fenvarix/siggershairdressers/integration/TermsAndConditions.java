/*
 * Puts the terms title and URL into its own intent before the parent's onCreate reads those
 * extras, so these two lines must stay in this order.
 */
package com.fenvarix.siggershairdressers.integration;

import android.os.Bundle;

import com.fenvarix.siggershairdressers.constants.Globals;
import com.fenvarix.siggershairdressers.webview.WebviewLoad;

/**
 * Shows the salon's terms page.
 */
public class TermsAndConditions extends WebviewLoad {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getIntent().putExtra("title", "Terms and Conditions").putExtra("url", Globals.TERMS);
		super.onCreate(savedInstanceState);
	}
}
