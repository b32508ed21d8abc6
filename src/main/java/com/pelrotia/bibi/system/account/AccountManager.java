/*
 * Singleton entry point for the account session. isLogin reads the client state from MtcCli, login
 * fetches a token through JusCloudTokenRequest and hands the result to LoginCallback, and logout
 * delegates to LoginSession.
 */
package com.pelrotia.bibi.system.account;

import android.app.Activity;

import com.i.api.request.juscloud.JusCloudTokenRequest;
import com.media.core.utils.DebugLog;
import com.cyvabex.cloud.lemon.MtcCli;

public class AccountManager {

    private static AccountManager instance=new AccountManager();

    public static AccountManager getInstance(){return instance;}


    public boolean isLogin(){
        DebugLog.debug("jf isLogin:"+MtcCli.Mtc_CliGetState());
        // Only STATE_ONLINE (2) counts as logged in, so a session still at STATE_LOGGING_IN (1)
        // returns false.
        return MtcCli.Mtc_CliGetState()==LoginState.STATE_ONLINE;
    }

    public void login(Activity activity,LoginListener listener){
        // The outcome reaches the listener through LoginCallback, never as a return value.
        new JusCloudTokenRequest().execute(activity,new LoginCallback(AccountManager.this,listener));

    }

    public void logout(){

        LoginSession.logout();
    }

}
