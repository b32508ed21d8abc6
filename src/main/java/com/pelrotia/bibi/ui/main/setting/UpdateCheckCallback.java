/*
 * Handles the reply to an app-update check started from ActivitySettingMain. On success it hides
 * the loader, records the check time and compares the server's version with the installed version
 * code. A newer version opens a dialog with the release notes and download and dismiss buttons,
 * and otherwise a toast says no update is needed. On failure it hides the loader and shows the
 * error.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.i.api.model.UpdateModel;
import com.i.api.request.ResponseCallback;
import com.media.core.utils.AppUtils;
import com.media.core.utils.DebugLog;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.system.DeviceInfo;
import com.pelrotia.bibi.system.ToastManager;

import me.drakeet.materialdialog.MaterialDialog;

class UpdateCheckCallback implements ResponseCallback {

    final ActivitySettingMain activity;

    UpdateCheckCallback(ActivitySettingMain activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(Object data) {
        onUpdateResult((UpdateModel) data);
    }

    public void onUpdateResult(UpdateModel data) {
        ToastManager.getInstance().dismissLoading();
        // The time is saved whatever the comparison gives, as epoch milliseconds under
        // SAVE_UPDATE_APP_TIME.
        activity.preferences.put("SAVE_UPDATE_APP_TIME", System.currentTimeMillis());
        // The test is strictly greater, so equal codes count as up to date. For example, server 12
        // against installed 12 gives the toast, and 13 against 12 opens the dialog.
        if (data.getVersion() > DeviceInfo.getVersionCode(activity.getApplicationContext())) {
            TextView tv = new TextView(AppUtils.getCurrentActivity());
            tv.setTextColor(activity.getResources().getColor(R.color.color19));
            MaterialDialog dialog = new MaterialDialog(AppUtils.getCurrentActivity());
            dialog.setTitle(R.string.update_dialog_title);
            dialog.setContentView(tv);
            // The feature text is parsed as HTML, and the scrolling movement method lets long
            // notes scroll inside the dialog.
            tv.setMovementMethod(ScrollingMovementMethod.getInstance());
            tv.setText(Html.fromHtml(data.getFeature()));
            // Both buttons get listeners holding this dialog so they can close it. The download
            // listener also receives the model so it can read the download URL.
            dialog.setPositiveButton("下载", new UpdateDownloadListener(this,data,dialog));
            dialog.setNegativeButton(R.string.dismiss, new UpdateDismissListener(this,dialog));
            // An exception from show is logged and then dropped, so a failed show ends quietly,
            // with the loader already hidden.
            try {
                dialog.show();
            } catch (Exception e) {
                DebugLog.logException(e);
            }
        } else {
            ToastManager.getInstance().showToast("你安装的版本已经是最新版本，无需升级", 0);
        }
    }

    @Override
    public void onFail(Exception e) {
        ToastManager.getInstance().dismissLoading();
        ToastManager.getInstance().showError(e);
    }
}
