/*
 * On a login-success broadcast, marks LoginSession as logged in, then notifies the current
 * listener if one is set.
 */
package com.pelrotia.bibi.system.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class LoginSuccessReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The flag is set before the callback, so a listener that reads LoginSession.loggedIn
        // already sees true.
        LoginSession.loggedIn = true;
        AccountListener accountListener = LoginSession.getListener();
        if (accountListener != null) {
            accountListener.onLoginSuccess();
        }
    }
}
