/*
 * Receives a non-null response body; Utils.makeServiceCall calls it on the UI thread.
 */
package com.fenvarix.utilslib.interfaces;

public interface ServiceResponseListener {
    void onServiceResponse(String response);
}
