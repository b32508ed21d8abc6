/*
 * On a logout broadcast, clears LoginSession's logged-in flag and the current profile user in
 * MtcProvDb, then calls onLogoutOk on the listener if one is set.
 */
package com.pelrotia.bibi.system.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyvabex.cloud.lemon.MtcProvDb;

final class LogoutReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AccountListener accountListener = LoginSession.getListener();
        LoginSession.loggedIn = false;
        MtcProvDb.Mtc_ProvDbSetCurProfUser(null);
        if (accountListener != null) {
            accountListener.onLogoutOk();
        }
    }
}
