/*
 * Confirm handler of the rename dialog. A non-blank trimmed name is written into the edit
 * activity's group and sent as an EditGroupRequest through SaveNameTask, and the dialog is then
 * closed.
 */
package com.pelrotia.bibi.ui.group;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.i.api.a.group.EditGroupRequest;
import com.pelrotia.bibi.system.ToastManager;
import me.drakeet.materialdialog.MaterialDialog;

class SaveNameClickListener implements View.OnClickListener {
    final EditNameClickListener parent;
    final EditText input;
    final MaterialDialog dialog;

    SaveNameClickListener(EditNameClickListener parent, EditText input, MaterialDialog dialog) {
        this.parent = parent;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String name = input.getText().toString().trim();
        // Input that is empty or only whitespace trims to empty, so only a toast appears and the
        // dialog stays open.
        if (TextUtils.isEmpty(name)) {
            ToastManager.getInstance().showToast("请填写群名称");
        } else {
            // The name goes into the shared group object before the request is sent; nothing here
            // restores the old name if the request fails.
            this.parent.activity.group.setGroupName(input.getText().toString().trim());
            EditGroupRequest request = new EditGroupRequest(this.parent.activity.group);
            SaveNameTask task = new SaveNameTask(this, this.parent.activity, request);
            task.execute();
            this.dialog.dismiss();
        }
    }
}
