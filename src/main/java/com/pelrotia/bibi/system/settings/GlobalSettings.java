package com.pelrotia.bibi.system.settings;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

/**
 * One file shared by all users; values survive account switches and clearAccountSettings.
 */
public class GlobalSettings extends BasePreferences {
    public static final String GLOBAL_PREF_FILE = "com.pelrotia.bibi.global_setting";

    public GlobalSettings(ContextWrapper contextWrapper) {
        this.context = contextWrapper;
        prefs = openPrefs();
    }

    private SharedPreferences openPrefs() {
        return context.getSharedPreferences(GLOBAL_PREF_FILE, Context.MODE_MULTI_PROCESS);
    }

    /**
     * Cleared keys hold empty strings, so reading them with getInt, getLong, getFloat or
     * getBoolean throws ClassCastException.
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
    //APP版本号
    public static final String LAST_VERSION = "G_lastVersion";
    // 是否显示邀请码
    public static final String INVITE_CODE_SHOW = "G_invite_code_show";
    // 好友请求版本
    public static final String FRIEND_REQUEST_VERSION = "G_friend_request_version";
    // 配置更新时间
    public static final String CONFIG_UPDATE_TIME = "G_config_update_time";

    public static final String KEY_VERIFY_CODE_TIME = "KEY_VERIFY_CODE_TIME";
    //登录界面的国家码
    public static final String KEY_LOGIN_COUNTRY_CODE = "KEY_LOGIN_COUNTRY_CODE";
    public static final String KEY_IS_LOGIN_COUNTRY_CODE = "KEY_IS_LOGIN_COUNTRY_CODE";
}
