/*
 * Click handler that closes the MaterialDialog it was built with, for a dialog shown from
 * ActivitySettingBlackUsers. A click does nothing else.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

class BlackUsersDismissListener implements View.OnClickListener {

    final ActivitySettingBlackUsers activity;
    final MaterialDialog dialog;

    BlackUsersDismissListener(ActivitySettingBlackUsers activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
