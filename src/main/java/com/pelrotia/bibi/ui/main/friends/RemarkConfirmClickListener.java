/*
 * Confirm button of the remark-name dialog: it shows loading and sends a FriendRemarkNameRequest
 * with the profile's user id and the trimmed input, and the dialog stays open until RemarkCallback
 * handles the reply.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.view.View;
import android.widget.EditText;

import com.i.api.a.relation.FriendRemarkNameRequest;
import com.pelrotia.bibi.system.ToastManager;

import me.drakeet.materialdialog.MaterialDialog;

class RemarkConfirmClickListener implements View.OnClickListener{

    final FragmentUserProfile profile;

    final EditText text;

    final MaterialDialog dialog;

    RemarkConfirmClickListener(FragmentUserProfile profile, EditText text, MaterialDialog dialog){
        this.profile = profile;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View p0) {
        ToastManager.getInstance().showLoading(profile.getContext());
        FriendRemarkNameRequest request = new FriendRemarkNameRequest(profile.userId, text.getText().toString().trim());
        // Passing this listener lets the callback reach the profile, the input field and the
        // dialog.
        request.execute(profile, new RemarkCallback(this));
    }
}
