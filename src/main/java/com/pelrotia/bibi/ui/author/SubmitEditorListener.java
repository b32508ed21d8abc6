/*
 * Submits the phone number on the mobile input screen from the soft keyboard's action button or a
 * hardware Enter key.
 */
package com.pelrotia.bibi.ui.author;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.media.core.utils.DebugLog;

class SubmitEditorListener implements TextView.OnEditorActionListener {

    final ActivityMobileInput activity;

    SubmitEditorListener(ActivityMobileInput activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Send or Go submits and consumes the action.
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_GO) {
            activity.submitPhoneNumber();
            return true;
        }
        // With a key event, only Enter submits. False is returned so the event still propagates,
        // and every key code is logged.
        if (event != null) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                activity.submitPhoneNumber();
            }
            DebugLog.debug("event" + event.getKeyCode());
            return false;
        }

        // Any other IME action that has no key event, such as Done, also submits.
        activity.submitPhoneNumber();
        return true;
    }
}
