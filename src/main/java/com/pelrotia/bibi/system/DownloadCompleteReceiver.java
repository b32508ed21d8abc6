/*
 * Handles download-complete broadcasts for the app-update download. It matches the broadcast's
 * download id against the reference id saved in AccountSettings, looks that download up in
 * DownloadManager, and passes its local file name to AppUpdateDownloader.installApk, unless the
 * held activity is null or finishing.
 */
package com.pelrotia.bibi.system;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.system.settings.AccountSettings;

/**
 * 下载完成的广播
 */
class DownloadCompleteReceiver extends BroadcastReceiver {

    final AppUpdateDownloader callback;

    final AccountSettings settings;

    final Activity activity;

    DownloadCompleteReceiver(AppUpdateDownloader callback, AccountSettings settings, Activity activity) {
        this.callback = callback;
        this.settings = settings;
        this.activity = activity;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        DownloadManager downloadmanager = (DownloadManager) BApplication.getAppContext().getSystemService(Context.DOWNLOAD_SERVICE);
        // The defaults differ (0 stored, -1 in the extra), so a broadcast without an id never
        // matches a missing stored reference.
        long referenceId = settings.getLong("SAVE_UPDATE_APP_DOWNLOAD_REFERENCE", 0);
        long dylId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (referenceId == dylId) {
            android.app.DownloadManager.Query query = new android.app.DownloadManager.Query();
            query.setFilterById(referenceId);
            Cursor c = downloadmanager.query(query);
            if (c.moveToFirst()) {
                // The cursor is closed before this early return, since the close below is skipped.
                if (activity == null || activity.isFinishing()) {
                    c.close();
                    return;
                }
                int fileNameIdx = c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME);
                int fileUriIdx = c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                String fileName = c.getString(fileNameIdx);
                String fileUri = c.getString(fileUriIdx);
                callback.installApk(fileName);
            }
            c.close();
        }

    }
}
