/*
 * Positive-button handler for the update dialog. It starts downloading the model's download URL
 * through the shared AppUpdateDownloader and then closes the dialog. The model is the same
 * UpdateModel whose notes the dialog shows, so the download matches the version offered.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import com.i.api.model.UpdateModel;
import com.pelrotia.bibi.system.AppUpdateDownloader;

import me.drakeet.materialdialog.MaterialDialog;

class UpdateDownloadListener implements View.OnClickListener {

    final UpdateCheckCallback parent;
    final UpdateModel model;
    final MaterialDialog dialog;

    UpdateDownloadListener(UpdateCheckCallback parent, UpdateModel model, MaterialDialog dialog) {
        this.parent = parent;
        this.model = model;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppUpdateDownloader.getInstance().startDownload(model.getDownloadUrl());
        dialog.dismiss();
    }

}
