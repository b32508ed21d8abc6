package com.pelrotia.bibi.system.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.cyvabex.cloud.lemon.MtcCli;
import com.cyvabex.cloud.lemon.MtcProvDb;

/**
 * VoIP login state: the SDK's login/logout notifications reach the current AccountListener
 * through the receivers registered by startup.
 */
public class LoginSession {
    static boolean loggedIn;
    private static AccountListener listener;
    private static boolean started;

    public static synchronized void startup(Context context) {
        if (started) {
            return;
        }
        started = true;
        register(context, new LoginSuccessReceiver(), MtcCli.MtcCliServerLoginOkNotification);
        register(context, new LoginFailReceiver(), "MtcCliServerLoginDidFailNotification");
        register(context, new LogoutReceiver(), MtcCli.MtcCliServerLogoutOkNotification);
        register(context, new LogoutedReceiver(), "MtcCliServerDidLogoutNotification");
        register(context, new AuthRequireReceiver(), "MtcCliServerAuthRequireNotification");
    }

    private static void register(Context context, BroadcastReceiver receiver, String action) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(action));
    }

    public static void login(String account, String token, String server) {
        MtcProvDb.Mtc_ProvDbSetCurProfUser(account);
        MtcProvDb.Mtc_ProvDbSetCurProfToken(token);
        MtcCli.Mtc_CliLogin(0, server);
    }

    public static void logout() {
        MtcCli.Mtc_CliLogout();
    }

    public static AccountListener getListener() {
        return listener;
    }

    public static void setListener(AccountListener accountListener) {
        listener = accountListener;
    }
}
