/*
 * Cancel handler for a dialog on the mobile input screen. It closes the dialog and ends the next
 * button's loading state, so the number can be submitted again.
 */
package com.pelrotia.bibi.ui.author;

import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

class DialogCancelClick implements View.OnClickListener {
    final ActivityMobileInput activity;
    final MaterialDialog dialog;

    DialogCancelClick(ActivityMobileInput activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.goNextButton.stopLoading();
    }
}
