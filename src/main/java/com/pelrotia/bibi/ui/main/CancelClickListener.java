/*
 * Click handler for the update dialog's negative button: it dismisses the dialog it was built with
 * and starts no install.
 */
package com.pelrotia.bibi.ui.main;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final UpdateDialogTask owner;
    final me.drakeet.materialdialog.MaterialDialog dialog;

    CancelClickListener(UpdateDialogTask owner, me.drakeet.materialdialog.MaterialDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
