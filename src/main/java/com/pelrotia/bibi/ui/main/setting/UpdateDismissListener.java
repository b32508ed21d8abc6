/*
 * Negative-button handler for the update dialog built by UpdateCheckCallback. It only closes that
 * dialog, starts no download and leaves the saved check time as it is.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

class UpdateDismissListener implements View.OnClickListener {

    final UpdateCheckCallback parent;
    final MaterialDialog dialog;

    UpdateDismissListener(UpdateCheckCallback parent, MaterialDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
