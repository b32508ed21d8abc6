/*
 * On its broadcast, asks MtcUe to refresh authentication; it reads nothing from the intent and
 * notifies no listener.
 */
package com.pelrotia.bibi.system.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyvabex.cloud.lemon.MtcUe;

final class RefreshAuthReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        MtcUe.Mtc_UeRefreshAuth();
    }
}
