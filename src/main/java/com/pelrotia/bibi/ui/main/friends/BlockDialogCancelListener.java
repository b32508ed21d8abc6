/*
 * Cancel handler for a MaterialDialog shown from FragmentUserProfile; it only dismisses the
 * dialog, so no request is sent and the profile is left as it was.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

class BlockDialogCancelListener implements View.OnClickListener {
    final FragmentUserProfile profile;

    final MaterialDialog dialog;

    BlockDialogCancelListener(FragmentUserProfile profile, MaterialDialog dialog){
        this.profile = profile;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View p0) {
        dialog.dismiss();
    }
}
