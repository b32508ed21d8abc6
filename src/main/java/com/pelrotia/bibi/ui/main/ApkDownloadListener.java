/*
 * Receives status callbacks for an update APK download started by UpdateCheckListener. When the
 * download completes, it hashes the saved file and shows the update through the owning activity
 * only if its MD5 equals the sum sent by the server. Failures and progress are only logged.
 */
package com.pelrotia.bibi.ui.main;

import com.i.api.model.UpdateModel;
import com.media.core.utils.DebugLog;
import com.media.core.utils.FileUtils;
import com.media.core.utils.HashUtil;
import com.thin.downloadmanager.DownloadStatusListener;

class ApkDownloadListener implements DownloadStatusListener {
    final UpdateCheckListener owner;
    final UpdateModel model;

    ApkDownloadListener(UpdateCheckListener owner, UpdateModel model) {
        this.owner = owner;
        this.model = model;
    }

    // Download finished: offer the update only if the file matches the server's checksum
    @Override
    public void onDownloadComplete(int id)
    {
        DebugLog.debug("onDownloadComplete:" + id);
        DebugLog.debug("md5server:" + model.getSum());
        DebugLog.debug("md5File:" + HashUtil.md5(FileUtils.getApkFile(model.getVersion())));
        // A mismatch, such as from a truncated file, skips the dialog without any message.
        if (HashUtil.md5(FileUtils.getApkFile(model.getVersion())).equals(model.getSum())) {
            owner.activity.showUpdate(model);
        }
        // Written on every completion, matching or not, so the update check time moves forward
        // even when nothing is shown.
        owner.activity.settingsStore.put("SAVE_UPDATE_APP_TIME", System.currentTimeMillis());
    }

    // Download failed
    @Override
    public void onDownloadFailed(int id, int errorCode, String errorMessage) {
        DebugLog.debug("onDownloadFailed:" + errorCode + "      " + errorMessage);
    }

    // Download progress
    @Override
    public void onProgress(int id, long totalBytes, long downloadedBytes, int progress) {
        DebugLog.debug("onProgress: " + progress);
    }
}
