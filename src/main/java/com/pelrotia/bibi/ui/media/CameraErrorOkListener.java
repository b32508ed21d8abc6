/*
 * Confirm button handler for the camera start failure dialog; like the cancel handler, it finishes
 * the camera activity and dismisses the dialog.
 */
package com.pelrotia.bibi.ui.media;

import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

class CameraErrorOkListener implements View.OnClickListener {
    final CameraStartTask parent;
    final MaterialDialog dialog;

    CameraErrorOkListener(CameraStartTask parent, MaterialDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        parent.host.camera.finish();
        dialog.dismiss();
    }
}
