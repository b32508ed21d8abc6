/*
 * Confirm handler of the remove-member dialog. It sends a RemoveGroupMemberRequest for one user of
 * the edit activity's group through RemoveMemberTask, then closes the dialog. The member list
 * changes only later, in the task's success path.
 */
package com.pelrotia.bibi.ui.group;

import android.view.View;

import com.i.api.model.User;
import com.i.api.a.group.RemoveGroupMemberRequest;
import me.drakeet.materialdialog.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

class RemoveMemberClickListener implements View.OnClickListener {
    final ActivityGroupEdit activity;
    final User user;
    final MaterialDialog dialog;

    RemoveMemberClickListener(ActivityGroupEdit activity, User user, MaterialDialog dialog) {
        this.activity = activity;
        this.user = user;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The request takes a list of ids, so the single user's id is wrapped in a one-element
        // list.
        List<String> userIdList = new ArrayList<>();
        userIdList.add(this.user.getId());
        RemoveGroupMemberRequest request = new RemoveGroupMemberRequest(activity.group.getGroupId(), userIdList);
        RemoveMemberTask task = new RemoveMemberTask(this, this.activity, request);
        task.execute();
        // The task is started before dismiss() is called on the dialog.
        this.dialog.dismiss();
    }
}
