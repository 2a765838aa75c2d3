/*
 * Builds a tel: URI from SpaHome.phonenumber and hands it to the dialer, which shows the number
 * without placing the call.
 */
package com.fenvarix.siggershairdressers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the dialer with the salon's phone number.
 */
public class Call {

    public void call(Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SpaHome.phonenumber));
        // The new-task flag lets a context that is not an activity start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
