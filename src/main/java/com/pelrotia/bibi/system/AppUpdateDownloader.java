/*
 * One instance owns a single ThinDownloadManager for the quiet path. The system path saves the
 * DownloadManager reference id in the account settings. It then registers a
 * DownloadCompleteReceiver with that settings object and the activity that was current at enqueue
 * time. install opens a file with the package-installer intent.
 */
package com.pelrotia.bibi.system;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.media.core.utils.AppUtils;
import com.media.core.utils.FileUtils;
import com.media.core.utils.HashUtil;
import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.system.settings.AccountSettings;
import com.pelrotia.bibi.system.settings.SettingsManager;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListener;
import com.thin.downloadmanager.ThinDownloadManager;

import java.io.File;

/**
 * Fetches and installs app updates. download() fetches a version's APK quietly into
 * FileUtils.getApkFile; startDownload() hands the URL to the system DownloadManager and installs
 * the file when DownloadCompleteReceiver reports it.
 */
public class AppUpdateDownloader {
    private static final AppUpdateDownloader instance = new AppUpdateDownloader();
    private final ThinDownloadManager downloadManager = new ThinDownloadManager();

    public static AppUpdateDownloader getInstance() {
        return instance;
    }

    private AppUpdateDownloader() {
    }

    /** The APK of that version is on disk and its md5 matches sum. */
    public boolean isDownloaded(int version, String sum) {
        File file = FileUtils.getApkFile(version);
        // Existence is checked before hashing, and a null sum returns false without reading the
        // file. A partly downloaded file fails the md5 comparison and reports false.
        return file.exists() && sum != null && sum.equals(HashUtil.md5(file));
    }

    public int download(int version, String url, DownloadStatusListener listener) {
        // Each version has its own destination file. The returned value is the request id from
        // ThinDownloadManager.add, and progress goes to the listener.
        DownloadRequest request = new DownloadRequest(Uri.parse(url))
                .setDestinationURI(Uri.fromFile(FileUtils.getApkFile(version)))
                .setDownloadListener(listener);
        return downloadManager.add(request);
    }

    public void startDownload(String url) {
        Context context = BApplication.getAppContext();
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The system notification stays visible while downloading and after completion.
        long referenceId = manager.enqueue(new DownloadManager.Request(Uri.parse(url))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED));
        AccountSettings settings = SettingsManager.getInstance().getAccountSettings();
        // The reference id is stored under a literal key in the same settings object that the
        // receiver is given.
        settings.setLong("SAVE_UPDATE_APP_DOWNLOAD_REFERENCE", referenceId);
        Activity activity = AppUtils.getCurrentActivity();
        // A new receiver is registered on the application context for each call.
        // ACTION_DOWNLOAD_COMPLETE is broadcast for every finished download, not only this one.
        context.registerReceiver(new DownloadCompleteReceiver(this, settings, activity),
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    public void install(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BApplication.getAppContext().startActivity(intent);
    }

    public void installApk(String fileName) {
        // Despite the parameter name, the value is passed to install as a file path.
        install(fileName);
    }
}
