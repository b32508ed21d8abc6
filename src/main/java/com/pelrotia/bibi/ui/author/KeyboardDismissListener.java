/*
 * When a dialog on the mobile input screen closes, this listener raises the soft keyboard again
 * for the screen's main edit field, so typing can continue.
 */
package com.pelrotia.bibi.ui.author;

import android.content.DialogInterface;

import com.media.core.utils.KeyboardUtils;

class KeyboardDismissListener implements DialogInterface.OnDismissListener {
    final ActivityMobileInput activity;

    KeyboardDismissListener(ActivityMobileInput activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        KeyboardUtils.showKeyboard(activity, activity.editText);
    }
}
