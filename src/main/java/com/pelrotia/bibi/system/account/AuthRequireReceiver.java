/*
 * Receives an authentication-required broadcast, reads the account URI and nonce from the JSON
 * object in its extra_info extra, and forwards both to the session's current listener.
 */
package com.pelrotia.bibi.system.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;
import org.json.JSONTokener;

final class AuthRequireReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String account;
        String nonce;

        // Any failure here, such as a missing extra, JSON that is not an object
        // (ClassCastException) or an absent key, is printed and the broadcast is dropped, so the
        // listener never sees partial data.
        try {
            String extraInfo = intent.getStringExtra("extra_info");
            JSONTokener json_parser = new JSONTokener(extraInfo);
            JSONObject json_obj = (JSONObject) json_parser.nextValue();
            account = json_obj.getString("MtcUeUriKey");
            nonce = json_obj.getString("MtcUeAuthNonceKey");

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        AccountListener accountListener = LoginSession.getListener();
        // With no listener set, the challenge is ignored.
        if (accountListener != null) {
            accountListener.onAuthRequire(account, nonce);
        }
    }
}
