/*
 * Cancel button handler for a dialog on the open-contacts screen. It only closes the dialog and
 * leaves the activity's state unchanged.
 */
package com.pelrotia.bibi.ui.author;

import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

class OpenContactsCancelClick implements View.OnClickListener {
    final ActivityOpenContacts activity;
    final MaterialDialog dialog;
    OpenContactsCancelClick(ActivityOpenContacts activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
