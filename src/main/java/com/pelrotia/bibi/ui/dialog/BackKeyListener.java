/*
 * Handles key events on a PopupDialog's Dialog so that the Back key closes it through the animated
 * dismissal. All other keys return false and get default handling.
 */
package com.pelrotia.bibi.ui.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements android.content.DialogInterface.OnKeyListener {
	final PopupDialog popup;
	
	BackKeyListener(PopupDialog popup) {
		this.popup = popup;
	}
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is consumed on both key down and key up. The dismissing check stops the second
			// event from starting the exit animations again.
			result = true;
			if (!popup.dismissing) {
				popup.dismissWithAnimation();
			}
		}
		return result;
	}
}
