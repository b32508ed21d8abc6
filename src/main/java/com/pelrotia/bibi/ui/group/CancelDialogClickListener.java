package com.pelrotia.bibi.ui.group;

import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * Cancel button handler. The click only calls dismiss() on the dialog and sends nothing.
 */
class CancelDialogClickListener implements View.OnClickListener {
    final ActivityGroupEdit activity;
    final MaterialDialog dialog;

    CancelDialogClickListener(ActivityGroupEdit activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
