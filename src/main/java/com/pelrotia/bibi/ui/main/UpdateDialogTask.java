/*
 * Builds and shows the update dialog when run, on whatever activity is current. A scrollable text
 * view renders the model's HTML release notes. The two buttons install the downloaded APK or just
 * close the dialog.
 */
package com.pelrotia.bibi.ui.main;

import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.i.api.model.UpdateModel;
import com.media.core.utils.AppUtils;
import com.media.core.utils.DebugLog;
import com.pelrotia.bibi.R;

class UpdateDialogTask implements Runnable {
    final ActivityMain activity;
    final UpdateModel model;

    UpdateDialogTask(ActivityMain activity, UpdateModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void run()
    {
        TextView childView = new TextView(AppUtils.getCurrentActivity());
        childView.setTextColor(activity.getResources().getColor(R.color.lightgrey));
        // The dialog attaches to the current activity, which may differ from the stored activity;
        // the stored activity is used here only for resources.
        me.drakeet.materialdialog.MaterialDialog dialog = new me.drakeet.materialdialog.MaterialDialog(AppUtils.getCurrentActivity());
        dialog.setTitle(R.string.setting_cell_update);
        dialog.setContentView(childView);
        // Lets long release notes scroll inside the dialog's text view.
        childView.setMovementMethod(ScrollingMovementMethod.getInstance());
        childView.setText(Html.fromHtml(model.getFeature()));
        dialog.setPositiveButton("开始安装", new InstallClickListener(this, dialog));

        dialog.setNegativeButton(R.string.download_cancel, new CancelClickListener(this, dialog));
        // Any exception from show is logged and swallowed, so the update is not shown this time.
        try {
            dialog.show();
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }
}
