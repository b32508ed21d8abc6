/*
 * Cancel handler for the remark-name dialog; it only dismisses the dialog, so no request is sent.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

class RemarkDialogCancelListener implements View.OnClickListener {

    final FragmentUserProfile profile;

    final MaterialDialog dialog;

    RemarkDialogCancelListener(FragmentUserProfile profile, MaterialDialog dialog){
        this.profile = profile;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View p0) {
        dialog.dismiss();
    }
}
