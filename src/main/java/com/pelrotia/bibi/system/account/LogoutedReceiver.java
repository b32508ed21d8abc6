/*
 * On its broadcast, clears LoginSession's logged-in flag and calls onLogouted. Unlike
 * LogoutReceiver, it leaves the MtcProvDb profile user untouched.
 */
package com.pelrotia.bibi.system.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class LogoutedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AccountListener accountListener = LoginSession.getListener();
        LoginSession.loggedIn = false;
        if (accountListener != null) {
            accountListener.onLogouted();
        }
    }
}
