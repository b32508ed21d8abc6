// Stand-in for the VoIP SDK's profile database com.cyvabex.cloud.lemon.MtcProvDb (not served by a registry).
package com.cyvabex.cloud.lemon;

public class MtcProvDb {
    static String curProfUser;
    static String curProfToken;

    public static int Mtc_ProvDbSetCurProfUser(String user) {
        curProfUser = user;
        return 0;
    }

    public static int Mtc_ProvDbSetCurProfToken(String token) {
        curProfToken = token;
        return 0;
    }
}
