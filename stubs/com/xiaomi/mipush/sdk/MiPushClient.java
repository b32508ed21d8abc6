// Stand-in for Xiaomi push's com.xiaomi.mipush.sdk.MiPushClient (not served by a registry):
// registration is accepted, no push service answers, so there is no registration id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static String getRegId(Context context) {
        return null;
    }
}
