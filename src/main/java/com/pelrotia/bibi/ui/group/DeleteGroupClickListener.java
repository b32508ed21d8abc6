package com.pelrotia.bibi.ui.group;

import android.view.View;

import com.i.api.a.group.DismissGroupRequest;
import me.drakeet.materialdialog.MaterialDialog;

/**
 * Dismiss confirm handler: calls dismiss() on the dialog, then sends DismissGroupRequest for the
 * activity's group through DeleteGroupTask.
 */
class DeleteGroupClickListener implements View.OnClickListener {
    final ActivityGroupEdit activity;
    final MaterialDialog dialog;

    DeleteGroupClickListener(ActivityGroupEdit activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        DismissGroupRequest request = new DismissGroupRequest(activity.group.getGroupId());
        DeleteGroupTask task = new DeleteGroupTask(this, activity, request);
        task.execute();
    }
}
