/*
 * Back-button handler that goes through the activity's saveSettings rather than closing directly,
 * unlike DisturbCloseListener.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

class DisturbTimeBackListener implements View.OnClickListener {

    final ActivitySettingDisturbTime activity;

    DisturbTimeBackListener(ActivitySettingDisturbTime activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveSettings();
    }
}
