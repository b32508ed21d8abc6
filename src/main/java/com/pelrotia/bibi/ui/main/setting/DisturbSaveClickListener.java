/*
 * Confirm handler for the save dialog on the disturb-time screen. It sends the activity's pending
 * mute flag and hours with MuteSwitchRequest, and DisturbSaveCallback handles the reply.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import com.i.api.request.setting.MuteSwitchRequest;
import com.pelrotia.bibi.system.ToastManager;

import me.drakeet.materialdialog.MaterialDialog;

class DisturbSaveClickListener implements View.OnClickListener {

    final ActivitySettingDisturbTime activity;
    final MaterialDialog dialog;

    DisturbSaveClickListener(ActivitySettingDisturbTime activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MuteSwitchRequest request = new MuteSwitchRequest(activity.savedMuteEnabled, activity.savedStartHour, activity.savedEndHour);
        // The loading indicator shows before the request starts. DisturbSaveCallback dismisses it.
        ToastManager.getInstance().showLoading(activity);
        request.execute(activity, new DisturbSaveCallback(this));
        // The dialog closes at once, before any reply arrives, and the loading indicator covers
        // the wait.
        dialog.dismiss();

    }
}
