package com.pelrotia.bibi.system.settings;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.pelrotia.bibi.system.AccountManager;

/**
 * Each user gets a separate file named ACCOUNT_PREF_FILE plus the user id.
 */
public class AccountSettings extends BasePreferences {
    public static final String ACCOUNT_PREF_FILE = "com.pelrotia.bibi.account_setting";

    public AccountSettings(ContextWrapper contextWrapper) {
        this.context = contextWrapper;
        prefs = openPrefs();
    }

    private SharedPreferences openPrefs() {
        // A null user id gives a file name ending in the text "null".
        return context.getSharedPreferences(ACCOUNT_PREF_FILE + AccountManager.getCurrentUserId(), Context.MODE_MULTI_PROCESS);
    }

    /**
     * Keys stay present as empty strings; read them back only with getString.
     */
    public void clearValues(String... keys) {

        for (String key : keys) {
            setString(key, "");
        }
    }

    /**
     * set shared pref key, you have to define a key string
     * first, we have to know what kind of content we will store.
     * then write the code with specified prefix here.
     */

    //首次显示摄像按钮的tips
    public static final String TIPS_SHOW_CAMERA_BTN = "TIPS_SHOW_CAMERA_BTN";
}
