/*
 * Shared-preference key strings for per-feature settings. The string value, not the constant name,
 * is what gets stored, so renaming a constant is harmless but changing its string orphans values
 * already saved under the old one.
 */
package com.pelrotia.bibi.system.settings;

public class PrefKeys {

    public static final String AUDIO_TYPE = "AUDIO_TYPE";
    public static final String SHOW_SCREEN_SHOT_TIP = "SHOW_SCREEN_SHOT_TIP";

    /**
     * set shared pref key, you have to define a key string
     * first, we have to know what kind of content we will store.
     * then write the code with specified prefix here.
     */
    public static final String SAVE_PASSWORD = "save_password";
    /**
     * Keys within one preferences file must be unique, because two constants with the same string
     * read and write the same entry.
     */
    public static final String SAVE_USER_JSON = "save_user_json";
    public static final String SAVE_FRIENDLIST_VERSION = "save_friendlist_version";
    /**
     * The stored key keeps the spelling of its string, which differs from the constant name.
     */
    public static final String SAVE_CONTACT_MD5_VERSION = "save_contact_md5_version";    // 语音
    public static final String SAVE_SETTING_HAS_VOICE_PSD = "save_settinf_has_voice_psd";

    //资源热度显示方式
    public static final String SAVE_SETTING_RESOURCE_VIEW_COUNT = "save_setting_resource_view_count";

    //声音提醒夜间免打扰
    public static final String SAVE_SETTING_SOUND_MUTE_TIME_ENABLE = "save_setting_sound_mute_time_enable";
    /**
     * Start and end of the mute window, which apply together with the enable flag above.
     */
    public static final String SAVE_SETTING_SOUND_MUTE_TIME_START = "save_setting_sound_mute_time_start";
    public static final String SAVE_SETTING_SOUND_MUTE_TIME_END = "save_setting_sound_mute_time_end";

    //推送信息提醒
    public static final String SAVE_SETTING_PUSH_ENABLE = "save_setting_push_enable";
    /**
     * Sub-switches of the push notification setting; each is stored as its own entry.
     */
    public static final String SAVE_SETTING_PUSH_IN_APP_ENABLE = "save_setting_push_in_app_enable";
    public static final String SAVE_SETTING_PUSH_SOUND = "save_setting_push_sound";
    public static final String SAVE_SETTING_PUSH_VIBRATION = "save_setting_push_VIBRATION";

    //个人二维码设置
    public static final String SAVE_SETTIN_QQRCODE_URL = "SAVE_SETTIN_QQRCODE_URL";

    //刷新时间
    public static final String SAVE_SETTING_REFLESH_TIME = "SAVE_SETTING_REFLESH_TIME";

    //APP更新版本

    public static final String SAVE_UPDATE_APP_VERSION = "SAVE_UPDATE_APP_VERSION";
    /**
     * URL, page, time and download reference belong to the update version above and are read as
     * one set.
     */
    public static final String SAVE_UPDATE_APP_URL = "SAVE_UPDATE_APP_URL";
    public static final String SAVE_UPDATE_APP_HTML = "SAVE_UPDATE_APP_HTML";
    public static final String SAVE_UPDATE_APP_TIME = "SAVE_UPDATE_APP_TIME";
    public static final String SAVE_UPDATE_APP_DOWNLOAD_REFERENCE = "SAVE_UPDATE_APP_DOWNLOAD_REFERENCE";

    /**
     * Both constants carry the same string as SAVE_SETTING_REFLESH_TIME, so all three name one
     * stored entry, and writing through any of them overwrites the others.
     */
    public static final String SAVE_SETTING_REFLESH_TIME_ALT1 = "SAVE_SETTING_REFLESH_TIME";
    public static final String SAVE_SETTING_REFLESH_TIME_ALT2 = "SAVE_SETTING_REFLESH_TIME";
    /**
     * Its string matches its name, so it stays a separate entry from the refresh-time keys above.
     */
    public static final String APP_INFO_UPLOAD_TIME = "APP_INFO_UPLOAD_TIME";
}
