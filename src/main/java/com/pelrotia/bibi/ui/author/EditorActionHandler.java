/*
 * Turns keyboard editor actions on the user edit screen into calls to its submitUserEdit,
 * consuming the send and go actions.
 */
package com.pelrotia.bibi.ui.author;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.media.core.utils.DebugLog;

class EditorActionHandler implements TextView.OnEditorActionListener {
    final ActivityUserEdit activity;

    EditorActionHandler(ActivityUserEdit activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_GO) {
            activity.submitUserEdit();
            return true;
        }
        // A non-null event means a key press: Enter submits, but returning false leaves the event
        // to the TextView's own handling. A null event with any other action, such as done, still
        // submits and is consumed.
        if (event != null) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                activity.submitUserEdit();
            }
            DebugLog.debug("event" + event.getKeyCode());
            return false;
        } else {
            activity.submitUserEdit();
        }
        return true;
    }
}
