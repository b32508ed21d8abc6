/*
 * On dismiss, sets the owning ToastManager's dialog field to null so the next showDialog call
 * builds a new dialog.
 */
package com.pelrotia.bibi.system;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final ToastManager outer;

    DialogDismissListener(ToastManager outer) {
        this.outer = outer;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.outer.dialog = null;
    }
}
