/*
 * Stores the server's settings response in the activity's settings store, caches the user's
 * emotions, then posts an account update event and a settings event on EventBus. The refresh time
 * is written last, after everything else is saved.
 */
package com.pelrotia.bibi.ui.main;

import android.text.TextUtils;

import com.i.api.model.SettingConfigModel;
import com.i.api.request.ResponseCallback;
import com.pelrotia.bibi.base.c.AccountUpdateEvent;
import com.pelrotia.bibi.system.AppDataCache;
import com.pelrotia.bibi.ui.main.setting.SettingPlaceholder;

class SettingConfigCallback implements ResponseCallback<SettingConfigModel> {
    final ActivityMain activity;

    SettingConfigCallback(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(SettingConfigModel data) {
        handleSettingConfig(data);
    }

    public void handleSettingConfig(SettingConfigModel data)
    {
        activity.settingsStore.put("save_settinf_has_voice_psd", Boolean.valueOf(data.getHasVoicepwb()));
        activity.settingsStore.put("save_setting_resource_view_count", data.getResViewCount());
        // A muteEnable of 0 is stored as true and any other value as false; pushEnable below is
        // mapped the same way.
        activity.settingsStore.put("save_setting_sound_mute_time_enable", Boolean.valueOf(data.getSettingSoundModel().getMuteEnable() == 0));
        activity.settingsStore.put("save_setting_sound_mute_time_start", data.getSettingSoundModel().getMuteStart());
        activity.settingsStore.put("save_setting_sound_mute_time_end", data.getSettingSoundModel().getMuteEnd());
        activity.settingsStore.put("save_setting_push_enable", Boolean.valueOf(data.getSettingSoundModel().getPushEnable() == 0));
        activity.settingsStore.put("SAVE_SETTIN_QQRCODE_URL", data.getQrcodeUrl());
        // The help flag is reset to false only when a tutorial version is given and differs from
        // "3"; a null or empty version, or "3", leaves the stored flag alone.
        if ((!TextUtils.isEmpty(data.getTutorialVersion())) && (!data.getTutorialVersion().equals("3"))) {
            activity.settingsStore.put("KEY_HIDDEN_GUILD_HELP", Boolean.valueOf(false));
        }

        AppDataCache.getInstance().saveObjectToCacheByKey(data.getMineEmotions(), "key_mine_emotion");
        // Posted after the store and cache writes, so subscribers that read them get the new
        // values.
        de.greenrobot.event.EventBus.getDefault().post(new AccountUpdateEvent("EVENT_UPDATE_ACCOUNT"));
        de.greenrobot.event.EventBus.getDefault().post(new SettingPlaceholder());

        activity.settingsStore.put("SAVE_SETTING_REFLESH_TIME", System.currentTimeMillis());
    }

    @Override
    public void onFail(Exception exception) {
    }
}
