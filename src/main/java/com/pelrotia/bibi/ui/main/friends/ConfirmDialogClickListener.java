/*
 * Confirm handler for the profile's delete-friend dialog that calls
 * FragmentUserProfile.requestDeleteFriend and then dismisses the dialog, whatever that request
 * later returns.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

class ConfirmDialogClickListener implements View.OnClickListener {

    final FragmentUserProfile profile;

    final MaterialDialog dialog;

    ConfirmDialogClickListener(FragmentUserProfile profile, MaterialDialog dialog){
        this.profile = profile;
        this.dialog = dialog;
    }

    /**
     * Sends the friend removal first, then closes the dialog.
     */
    @Override
    public void onClick(View p0) {
        profile.requestDeleteFriend();
        dialog.dismiss();
    }
}
