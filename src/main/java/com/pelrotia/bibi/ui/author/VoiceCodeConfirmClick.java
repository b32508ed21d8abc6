/*
 * Confirm handler for the password dialog on the voice login screen. It trims the entered text. If
 * the text is blank, it shows a toast and leaves the dialog open. Otherwise it closes the dialog
 * and requests a voice code with that password.
 */
package com.pelrotia.bibi.ui.author;

import android.text.TextUtils;
import android.view.View;

import com.pelrotia.bibi.R;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.ui.common.InputCodeDialogContentView;
import me.drakeet.materialdialog.MaterialDialog;

class VoiceCodeConfirmClick implements View.OnClickListener {
    final ActivityVoiceLogin activity;
    final InputCodeDialogContentView inputView;
    final MaterialDialog dialog;

    VoiceCodeConfirmClick(ActivityVoiceLogin activity, InputCodeDialogContentView inputView, MaterialDialog dialog) {
        this.activity = activity;
        this.inputView = inputView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String password = inputView.getEditText().getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastManager.getInstance().showToast(activity.getString(R.string.request_password_tip));
        } else {
            dialog.dismiss();
            activity.requestVoiceCode(password);
        }
    }
}
