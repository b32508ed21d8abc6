/*
 * Cancel button handler for the camera start failure dialog; it finishes the camera activity, then
 * dismisses the dialog.
 */
package com.pelrotia.bibi.ui.media;

import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

class CameraErrorCancelListener implements View.OnClickListener {
    final CameraStartTask parent;
    final MaterialDialog dialog;

    CameraErrorCancelListener(CameraStartTask parent, MaterialDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        parent.host.camera.finish();
        dialog.dismiss();
    }
}
