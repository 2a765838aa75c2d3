/*
 * A ProgressDialog that both constructors make non-cancelable through the shared initialize step,
 * so the back key cannot close it and the calling code has to dismiss it.
 */
package com.fenvarix.siggershairdressers.customviews;

import android.app.ProgressDialog;
import android.content.Context;

public class CustomProgressDialog extends ProgressDialog {
    public CustomProgressDialog(Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
        /**
         * Makes sure progress dialog can not be cancelled
         */
        setCancelable(false);
    }

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
        initialize();
    }
}
