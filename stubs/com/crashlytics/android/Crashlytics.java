// Stand-in for com.crashlytics.android.Crashlytics (not served by a registry): accepts the calls, reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public static void setUserIdentifier(String identifier) {
    }

    public static void setUserName(String name) {
    }
}
