/*
 * Builds a new rename dialog on each click. Its text field is filled with the group's current
 * display name, with the cursor at the end. The confirm button goes to SaveNameClickListener and
 * the cancel button to CancelNameClickListener, and 400 ms later the soft keyboard is opened for
 * the field.
 */
package com.pelrotia.bibi.ui.group;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.pelrotia.bibi.R;

import me.drakeet.materialdialog.MaterialDialog;

class EditNameClickListener implements View.OnClickListener {
    final ActivityGroupEdit activity;

    EditNameClickListener(ActivityGroupEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final EditText input = new EditText(activity);
        final MaterialDialog dialog = new MaterialDialog(activity);
        dialog.setTitle(R.string.dialog_title_edit_group_name);
        dialog.setContentView(input);
        input.setText(activity.group.getDisplayName());
        // Selecting at the name's length puts the cursor after its last character; for "Team" the
        // selection is 4.
        input.setSelection(activity.group.getDisplayName().length());
        // Tapping outside closes the dialog without saving, the same as cancel.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton("确定", new SaveNameClickListener(this, input, dialog));
        dialog.setNegativeButton(R.string.common_cancel, new CancelNameClickListener(this, dialog));
        dialog.show();
        // The Handler uses the clicking thread's looper, so the keyboard runnable runs there after
        // the delay.
        new Handler().postDelayed(new ShowKeyboardRunnable(this, input), 400);
    }
}
