/*
 * Click handler for a dialog on the voice login screen. It closes the dialog and also hides the
 * shared ToastManager progress indicator, so the screen is not left blocked behind it.
 */
package com.pelrotia.bibi.ui.author;

import android.view.View;

import com.pelrotia.bibi.system.ToastManager;
import me.drakeet.materialdialog.MaterialDialog;

class DialogDismissClick implements View.OnClickListener {
    final ActivityVoiceLogin activity;
    final MaterialDialog dialog;

    DialogDismissClick(ActivityVoiceLogin activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ToastManager.getInstance().dismissProgress();
    }
}
