package com.pelrotia.bibi.ui.group;

import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * Button handler for a MaterialDialog. The click does nothing except call dismiss() on it.
 */
class CloseDialogClickListener implements View.OnClickListener {
    final ActivityGroupEdit activity;
    final MaterialDialog dialog;

    CloseDialogClickListener(ActivityGroupEdit activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
