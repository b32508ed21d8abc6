/*
 * Lets the keyboard's action key or Enter submit or resend on ActivityVerifyCode.
 */
package com.pelrotia.bibi.ui.author;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.media.core.utils.DebugLog;

class VerifyCodeEditorListener implements TextView.OnEditorActionListener {
	final ActivityVerifyCode activity;

	VerifyCodeEditorListener(ActivityVerifyCode activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		boolean handled = true;
		// SEND, GO, or any action with no key event submits and returns true. With a key event,
		// only Enter submits and the method returns false, so a hardware Enter with IME_NULL
		// submits but leaves the event unconsumed.
		if (actionId != EditorInfo.IME_ACTION_SEND && actionId != EditorInfo.IME_ACTION_GO) {
			if (event != null) {
				if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
					this.activity.submitOrResend();
				}

				DebugLog.debug("event" + event.getKeyCode());
				handled = false;
			} else {
				this.activity.submitOrResend();
			}
		} else {
			this.activity.submitOrResend();
		}

		return handled;
	}
}
