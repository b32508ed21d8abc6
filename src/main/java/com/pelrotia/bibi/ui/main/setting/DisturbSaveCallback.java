/*
 * Handles the reply to the mute-time request sent by DisturbSaveClickListener. On success it hides
 * the loader, writes the activity's pending mute flag and start and end hours into its
 * preferences, posts a settings-changed event and closes the screen. On failure it hides the
 * loader and shows the error, and the screen stays open.
 */
package com.pelrotia.bibi.ui.main.setting;

import com.i.api.request.ResponseCallback;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.base.c.SettingUpdateEvent;
import com.pelrotia.bibi.system.ToastManager;

import com.i.api.model.base.BaseModel;

import de.greenrobot.event.EventBus;

class DisturbSaveCallback implements ResponseCallback {

    final DisturbSaveClickListener parent;

    DisturbSaveCallback(DisturbSaveClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCompleted(Object data) {
        // The reply is cast to BaseModel, but saveSettings reads nothing from it.
        saveSettings((BaseModel) data);
    }

    public void saveSettings(BaseModel data) {
        ToastManager.getInstance().dismissLoading();
        // Preferences are written only after the request succeeds, so a failed request leaves the
        // stored values untouched.
        parent.activity.preferences.put("save_setting_sound_mute_time_enable", parent.activity.savedMuteEnabled);
        parent.activity.preferences.put("save_setting_sound_mute_time_start", parent.activity.savedStartHour);
        parent.activity.preferences.put("save_setting_sound_mute_time_end", parent.activity.savedEndHour);
        EventBus.getDefault().post(new SettingUpdateEvent("EVENT_SETTING_DISTURB_TIME_CHANGE"));
        parent.activity.finishWithAnimation(TransitionType.POP_OUT);
    }

    @Override
    public void onFail(Exception e) {
        ToastManager.getInstance().dismissLoading();
        ToastManager.getInstance().showError(e);
    }
}
