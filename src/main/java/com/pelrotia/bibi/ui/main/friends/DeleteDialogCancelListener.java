/*
 * Cancel handler for the delete-friend dialog; it only dismisses the dialog, so no deletion
 * request is sent.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

class DeleteDialogCancelListener implements View.OnClickListener {

    final FragmentUserProfile profile;

    final MaterialDialog dialog;

    DeleteDialogCancelListener(FragmentUserProfile profile, MaterialDialog dialog){
        this.profile = profile;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View p0) {
        dialog.dismiss();
    }
}
