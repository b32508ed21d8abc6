package com.pelrotia.bibi.ui.author;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A typed code puts the screen in STATE_INPUT (3) with the button enabled; clearing it goes back
 * to STATE_SENT (1) while the countdown runs, else STATE_RESEND (2).
 */
class VerifyCodeTextWatcher implements TextWatcher {
    final ActivityVerifyCode activity;

    VerifyCodeTextWatcher(ActivityVerifyCode activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            activity.state = ActivityVerifyCode.STATE_INPUT;
            activity.progressButton.setEnabled(true);
        } else if (activity.countdown != null && activity.countdown.isRunning()) {
            activity.state = ActivityVerifyCode.STATE_SENT;
            activity.progressButton.setEnabled(false);
        } else {
            activity.state = ActivityVerifyCode.STATE_RESEND;
            activity.progressButton.setEnabled(true);
        }
    }
}
