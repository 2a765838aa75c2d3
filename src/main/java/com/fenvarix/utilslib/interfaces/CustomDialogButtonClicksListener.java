/*
 * Callbacks for a dialog's positive and negative button clicks.
 */
package com.fenvarix.utilslib.interfaces;

public interface CustomDialogButtonClicksListener {
    void positiveButtonClick();

    void negativeButtonClick();
}
