/*
 * Click handler that only dismisses the MaterialDialog shown from ActivitySettingDisturbTime. It
 * leaves the activity's pending mute values as they are and sends no request.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

class DisturbDismissListener implements View.OnClickListener {

    final ActivitySettingDisturbTime activity;
    final MaterialDialog dialog;

    DisturbDismissListener(ActivitySettingDisturbTime activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
