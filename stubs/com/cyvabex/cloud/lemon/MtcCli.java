// Stand-in for the VoIP SDK's client API com.cyvabex.cloud.lemon.MtcCli (not served by a registry): no server;
// login succeeds when the current profile has a user and a token (MtcProvDb), else it fails. Events go out as the
// SDK's local broadcasts, named by the notification, JSON in "extra_info".
package com.cyvabex.cloud.lemon;

import android.app.ActivityThread;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

public class MtcCli {
    public static final String MtcCliServerLoginOkNotification = "MtcCliServerLoginOkNotification";
    public static final String MtcCliServerLogoutOkNotification = "MtcCliServerLogoutOkNotification";

    private static final int STATE_OFFLINE = 0;
    private static final int STATE_ONLINE = 2;
    private static volatile int state = STATE_OFFLINE;

    public static int Mtc_CliGetState() {
        return state;
    }

    public static int Mtc_CliLogin(int option, String ip) {
        if (MtcProvDb.curProfUser == null || MtcProvDb.curProfUser.isEmpty() || MtcProvDb.curProfToken == null || MtcProvDb.curProfToken.isEmpty()) {
            notify("MtcCliServerLoginDidFailNotification", "{}");
            return 1;
        }
        state = STATE_ONLINE;
        notify(MtcCliServerLoginOkNotification, "{}");
        return 0;
    }

    public static int Mtc_CliLogout() {
        state = STATE_OFFLINE;
        notify(MtcCliServerLogoutOkNotification, "{}");
        return 0;
    }

    static void notify(String name, String extraInfo) {
        LocalBroadcastManager.getInstance(ActivityThread.currentApplication())
                .sendBroadcast(new Intent(name).putExtra("extra_info", extraInfo));
    }
}
