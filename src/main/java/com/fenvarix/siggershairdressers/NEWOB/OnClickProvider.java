/*
 * Callback that ProviderAdapter fires when either provider button is tapped.
 */
package com.fenvarix.siggershairdressers.NEWOB;

import android.view.View;

import com.fenvarix.siggershairdressers.NEWOB.ProviderModel.Serviceprovider;

public interface OnClickProvider {
    public void onclickprovider(View v, int position,int type,int provider_position,Serviceprovider serviceprovider);

}
