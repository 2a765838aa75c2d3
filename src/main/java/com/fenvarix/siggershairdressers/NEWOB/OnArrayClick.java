/*
 * Callback for an item click, giving the view and its position.
 */
package com.fenvarix.siggershairdressers.NEWOB;

import android.view.View;

public interface OnArrayClick {
    void onArrayClick(View view, int position);
}
