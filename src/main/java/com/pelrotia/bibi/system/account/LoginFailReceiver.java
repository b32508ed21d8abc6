/*
 * Relays a login-failure broadcast to the session's current listener, doing nothing when none is
 * set.
 */
package com.pelrotia.bibi.system.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class LoginFailReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AccountListener accountListener = LoginSession.getListener();
        if (accountListener != null) {
            accountListener.onLoginFail();
        }
    }
}
