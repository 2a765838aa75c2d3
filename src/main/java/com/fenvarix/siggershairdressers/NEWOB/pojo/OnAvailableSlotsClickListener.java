/*
 * Callback for a tap on an available-slots row, given the tapped view and its position in the
 * list.
 */
package com.fenvarix.siggershairdressers.NEWOB.pojo;

import android.view.View;

public interface OnAvailableSlotsClickListener {
    void onAvailableSlotsClick(View view, int pos);
}
