package com.pelrotia.bibi.ui.group;

import android.view.View;

import com.i.api.a.group.QuitGroupRequest;
import me.drakeet.materialdialog.MaterialDialog;

/**
 * Quit confirm handler: calls dismiss() on the dialog, then sends QuitGroupRequest for the activity's
 * group through ExitGroupTask.
 */
class ExitGroupClickListener implements View.OnClickListener {
    final ActivityGroupEdit activity;
    final MaterialDialog dialog;

    ExitGroupClickListener(ActivityGroupEdit activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        QuitGroupRequest request = new QuitGroupRequest(this.activity.group.getGroupId());
        ExitGroupTask task = new ExitGroupTask(this, activity, request);
        task.execute();
    }
}
