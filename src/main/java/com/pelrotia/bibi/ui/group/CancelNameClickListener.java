package com.pelrotia.bibi.ui.group;

import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * Cancel button of the rename dialog. It only calls dismiss() on the dialog and leaves the group name
 * unchanged.
 */
class CancelNameClickListener implements View.OnClickListener {
    final EditNameClickListener parent;
    final MaterialDialog dialog;

    CancelNameClickListener(EditNameClickListener parent, MaterialDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
