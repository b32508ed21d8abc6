/*
 * Confirm handler for the call dialog: it builds a tel: URI from the profile's contact phone
 * number, starts the dialer from the fragment, then dismisses the dialog.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

class CallPhoneClickListener implements View.OnClickListener {

    final FragmentUserProfile profile;

    final MaterialDialog dialog;

    CallPhoneClickListener(FragmentUserProfile profile, MaterialDialog dialog){
        this.profile = profile;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View p0) {
        Uri uri = Uri.parse("tel:" + profile.contactUser.getPhoneNumber());
        // ACTION_DIAL only fills in the number in the dialer and needs no call permission, so the
        // user still presses call.
        Intent  intent = new Intent(Intent.ACTION_DIAL, uri);
        profile.startActivity(intent);
        dialog.dismiss();
    }
}
