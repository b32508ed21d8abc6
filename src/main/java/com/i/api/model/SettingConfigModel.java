/*
 * Settings response that Gson maps from JSON keys which mostly differ from the field names. The
 * settings key becomes a nested SettingSoundModel object, launches becomes a list of Emotion
 * entries, and read_tutorial_version becomes a string. A key missing from the response leaves its
 * object field null and its primitive field at false or 0.
 */
package com.i.api.model;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

import java.util.List;

public class SettingConfigModel extends BaseType{


    /**
     * Same has_voice_pwd key that PrepareModel reads into hasVoicePassword.
     */
    @SerializedName("has_voice_pwd")
    private boolean hasVoicepwb;

    @SerializedName("resource_view_count")
    private int resViewCount;

    @SerializedName("settings")
    private SettingSoundModel settingSoundModel;

    /**
     * Reuses the Emotion element type that EmotionsModel lists.
     */
    @SerializedName("launches")
    private List<Emotion> mineEmotions;

    @SerializedName("read_tutorial_version")
    private String tutorialVersion;

    /**
     * The only key here spelled in camelCase; it matches the field name exactly.
     */
    @SerializedName("qrcodeUrl")
    private String qrcodeUrl;


    public boolean getHasVoicepwb() {
        return hasVoicepwb;
    }

    public void setHasVoicepwb(boolean hasVoicepwb) {
        this.hasVoicepwb = hasVoicepwb;
    }

    public int getResViewCount() {
        return resViewCount;
    }

    public void setResViewCount(int resViewCount) {
        this.resViewCount = resViewCount;
    }

    public SettingSoundModel getSettingSoundModel() {
        return settingSoundModel;
    }

    public void setSettingSoundModel(SettingSoundModel settingSoundModel) {
        this.settingSoundModel = settingSoundModel;
    }

    public List<Emotion> getMineEmotions() {
        return mineEmotions;
    }

    public void setMineEmotions(List<Emotion> mineEmotions) {
        this.mineEmotions = mineEmotions;
    }

    public String getTutorialVersion() {
        return tutorialVersion;
    }

    public void setTutorialVersion(String tutorialVersion) {
        this.tutorialVersion = tutorialVersion;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }
}
