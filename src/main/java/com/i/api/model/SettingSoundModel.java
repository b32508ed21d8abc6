/*
 * Nested object read from the settings key of SettingConfigModel; unlike that class, it does not
 * extend BaseType. All four values are plain ints, so on-off settings arrive as numbers.
 */
package com.i.api.model;

import com.google.gson.annotations.SerializedName;

public class SettingSoundModel {

    @SerializedName("mute_enable")
    private int muteEnable;

    /**
     * The JSON key is push_disable while the field and accessors say pushEnable; the int is stored
     * as received, not inverted.
     */
    @SerializedName("push_disable")
    private int pushEnable;

    @SerializedName("mute_start")
    private int muteStart;

    @SerializedName("mute_end")
    private int muteEnd;

    public int getMuteEnable() {
        return muteEnable;
    }

    public void setMuteEnable(int muteEnable) {
        this.muteEnable = muteEnable;
    }

    public int getPushEnable() {
        return pushEnable;
    }

    public void setPushEnable(int pushEnable) {
        this.pushEnable = pushEnable;
    }

    public int getMuteStart() {
        return muteStart;
    }

    public void setMuteStart(int muteStart) {
        this.muteStart = muteStart;
    }

    public int getMuteEnd() {
        return muteEnd;
    }

    public void setMuteEnd(int muteEnd) {
        this.muteEnd = muteEnd;
    }
}
