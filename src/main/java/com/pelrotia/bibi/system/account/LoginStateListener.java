/*
 * Installed by LoginCallback as the session listener. It forwards login success and failure to the
 * LoginListener held in that callback and only logs the logout and authentication events.
 */
package com.pelrotia.bibi.system.account;

import com.i.api.model.JuTalkAccoutModel;
import com.media.core.utils.DebugLog;

class LoginStateListener implements AccountListener {

    final LoginCallback callback;
    final JuTalkAccoutModel accountModel;

    LoginStateListener(LoginCallback loginCallback,JuTalkAccoutModel jm){
        this.callback=loginCallback;
        this.accountModel=jm;

    }
    @Override
    public void onLoginSuccess() {
        DebugLog.debug("jf: mtcLoginOk  accout:"+accountModel.getAccout());

        // The caller's listener is reached through the callback; if it is null, the result is only
        // logged.
        if (callback.listener !=null){
            callback.listener.onLoginSuccess();
        }


    }

    @Override
    public void onLoginFail() {
        DebugLog.debug("jf:mtcLoginDidFail");
        if (callback.listener!=null){
            callback.listener.onLoginFail();
        }

    }

    @Override
    public void onLogoutOk() {
        DebugLog.debug("jf:mtcLogoutOk");

    }

    @Override
    public void onLogouted() {
        DebugLog.debug("jf:mtcLogouted");
    }

    @Override
    public void onAuthRequire(String account, String nonce) {
        DebugLog.debug("jf:mtcAuthRequire");

    }
}
