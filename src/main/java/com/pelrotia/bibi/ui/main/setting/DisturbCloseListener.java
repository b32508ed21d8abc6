/*
 * Click handler that leaves ActivitySettingDisturbTime with the pop-out transition without saving,
 * unlike DisturbTimeBackListener, which calls saveSettings instead.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import com.media.core.utils.TransitionType;

class DisturbCloseListener implements View.OnClickListener {

    final ActivitySettingDisturbTime activity;

    DisturbCloseListener(ActivitySettingDisturbTime activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithAnimation(TransitionType.POP_OUT);
    }
}
