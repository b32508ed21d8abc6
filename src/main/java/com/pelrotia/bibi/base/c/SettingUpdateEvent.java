/*
 * Event that carries a setting string. Its constants name the general settings update, the voice
 * settings update and the disturb-time change.
 */
package com.pelrotia.bibi.base.c;

public class SettingUpdateEvent {

    public static final String SETTING_UPDATE = "EVENT_UPDATE_SETTING";

    public static final String VOICE_SETTING_UPDATE = "EVENT_UPDATE_VOICE_SETTING";

    public static final String DISTURB_TIME_CHANGE = "EVENT_SETTING_DISTURB_TIME_CHANGE";

    public String setting;

    public SettingUpdateEvent(String setting) {
        this.setting = setting;
    }
}
