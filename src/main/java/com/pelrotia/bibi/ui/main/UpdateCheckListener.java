/*
 * Handles the server's update check. When the offered version code is newer than the installed
 * one, it shows the update at once if that version is already downloaded with a matching sum.
 * Otherwise, if a network is available, it downloads the update and lets ApkDownloadListener show
 * it. When no newer version exists, it records the check time and clears the cache on a background
 * thread.
 */
package com.pelrotia.bibi.ui.main;

import com.i.api.model.UpdateModel;
import com.i.api.request.ResponseCallback;
import com.media.core.utils.NetworkUtils;
import com.pelrotia.bibi.system.AppUpdateDownloader;
import com.pelrotia.bibi.system.DeviceInfo;
import com.pelrotia.bibi.system.ToastManager;

class UpdateCheckListener implements ResponseCallback<UpdateModel> {
    final ActivityMain activity;

    UpdateCheckListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(UpdateModel data) {
        handleUpdate(data);
    }

    public void handleUpdate(UpdateModel data)
    {
        // Equal versions count as not newer: a server version of 42 against an installed 42 takes
        // the else branch.
        if (data.getVersion() > DeviceInfo.getVersionCode(activity.getApplicationContext())) {
            // Offer the update at once if this version is already downloaded, otherwise download it first
            if (AppUpdateDownloader.getInstance().isDownloaded(data.getVersion(), data.getSum())) {
                activity.showUpdate(data);
                activity.settingsStore.put("SAVE_UPDATE_APP_TIME", System.currentTimeMillis());
            } else if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) {

                // With no network nothing is downloaded, and the check time is left unchanged.
                AppUpdateDownloader.getInstance().download(data.getVersion(), data.getDownloadUrl(), new ApkDownloadListener(this, data));
            }
        } else {
            activity.settingsStore.put("SAVE_UPDATE_APP_TIME", System.currentTimeMillis());
            new Thread(new ClearCacheTask(this)).start();
        }
    }

    @Override
    public void onFail(Exception exception) {
        // Any toast still on screen is cancelled first, so the error toast replaces it.
        ToastManager.getInstance().cancel();
        ToastManager.getInstance().showError(exception);
    }
}
