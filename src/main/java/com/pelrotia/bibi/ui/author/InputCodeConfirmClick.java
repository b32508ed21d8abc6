/*
 * Confirm handler for the code-entry dialog on the mobile input screen. It reads the typed code
 * and warns if it is blank. Otherwise it closes the dialog and resends the verification request
 * for the captured mobile and country code, with that code attached.
 */
package com.pelrotia.bibi.ui.author;

import android.text.TextUtils;
import android.view.View;

import com.pelrotia.bibi.R;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.ui.common.InputCodeDialogContentView;
import me.drakeet.materialdialog.MaterialDialog;

class InputCodeConfirmClick implements View.OnClickListener {
    final ActivityMobileInput activity;
    final InputCodeDialogContentView inputView;
    final MaterialDialog dialog;
    final String mobile;
    final String countryCode;

    InputCodeConfirmClick(ActivityMobileInput activity, InputCodeDialogContentView inputView, MaterialDialog dialog, String mobile, String countryCode) {
        this.activity = activity;
        this.inputView = inputView;
        this.dialog = dialog;
        this.mobile = mobile;
        this.countryCode = countryCode;
    }

    @Override
    public void onClick(View v) {
        // Loading starts before the blank check, so it is also switched on when only the warning
        // toast appears.
        activity.goNextButton.startLoading();
        // Trimming makes input of only spaces count as empty.
        String code = inputView.getEditText().getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastManager.getInstance().showToast(activity.getString(R.string.request_password_tip));
        } else {
            dialog.dismiss();
            activity.sendVerificationCode(mobile, countryCode, code);
        }
    }
}
