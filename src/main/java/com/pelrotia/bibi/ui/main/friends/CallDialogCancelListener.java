/*
 * Cancel handler for the call dialog on FragmentUserProfile; it only dismisses the dialog, so the
 * dialer is never started from this path.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

class CallDialogCancelListener implements View.OnClickListener {
    final FragmentUserProfile profile;

    final MaterialDialog dialog;

    CallDialogCancelListener(FragmentUserProfile profile, MaterialDialog dialog){
        this.profile = profile;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View p0) {
        dialog.dismiss();
    }
}
