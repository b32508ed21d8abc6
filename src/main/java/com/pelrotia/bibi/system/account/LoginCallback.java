/*
 * Bridges the token request to the session. A returned account model starts a LoginSession login
 * and installs a LoginStateListener that relays session events to the caller's LoginListener,
 * while a request failure goes straight to that listener.
 */
package com.pelrotia.bibi.system.account;

import com.i.api.model.JuTalkAccoutModel;
import com.i.api.request.ResponseCallback;

class LoginCallback implements ResponseCallback {

    final LoginListener listener;
    final AccountManager manager;

    LoginCallback(AccountManager accountManager,LoginListener listener){
        this.manager=accountManager;
        this.listener=listener;

    }

    @Override
    public void onCompleted(Object o) {
        // The cast assumes the request completes with a JuTalkAccoutModel; any other object throws
        // ClassCastException.
        JuTalkAccoutModel jm = (JuTalkAccoutModel) o;
        handleAccount(jm);

    }
    public void handleAccount(JuTalkAccoutModel jm){

        LoginSession.login(jm.getAccout(), jm.getToken(), "sudp:ae.justalkcloud.com:9851");

        LoginSession.setListener(new LoginStateListener(LoginCallback.this,jm));


    }

    @Override
    public void onFail(Exception e) {
        // A null listener makes the failure silent.
        if (listener!=null){
            listener.onLoginFail();
        }
    }
}
