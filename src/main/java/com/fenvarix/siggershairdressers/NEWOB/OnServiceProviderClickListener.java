/*
 * Click callback giving a view, its position and two outer list positions.
 */
package com.fenvarix.siggershairdressers.NEWOB;

import android.view.View;

public interface OnServiceProviderClickListener {
    void onServiceProviderClick(View view, int position, int outterListposition, int outerListPosition2);
}
