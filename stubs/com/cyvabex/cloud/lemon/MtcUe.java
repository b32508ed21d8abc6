// Stand-in for the VoIP SDK's user-entity API com.cyvabex.cloud.lemon.MtcUe (not served by a registry): accepts the call.
package com.cyvabex.cloud.lemon;

public class MtcUe {

    public static int Mtc_UeRefreshAuth() {
        return 0;
    }
}
