/*
 * Positive-button handler of the update dialog: it looks up the downloaded APK by the version in
 * the owning task's model, passes its absolute path to the downloader's installer, then dismisses
 * the dialog.
 */
package com.pelrotia.bibi.ui.main;

import android.view.View;

import com.pelrotia.bibi.system.AppUpdateDownloader;
import com.media.core.utils.FileUtils;

class InstallClickListener implements View.OnClickListener {
    final UpdateDialogTask owner;
    final me.drakeet.materialdialog.MaterialDialog dialog;

    InstallClickListener(UpdateDialogTask owner, me.drakeet.materialdialog.MaterialDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        AppUpdateDownloader.getInstance().install(FileUtils.getApkFile(owner.model.getVersion()).getAbsolutePath());
        dialog.dismiss();
    }
}
