/*
 * Handles the delete dialog's cancel button: it only closes the dialog, so the conversation and
 * its row stay as they were.
 */
package com.pelrotia.bibi.ui.main.conversation;

import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

class DismissDialogListener implements View.OnClickListener {
    private final FragmentConversation fragment;
    private final MaterialDialog       dialog;

    DismissDialogListener(FragmentConversation fragment, MaterialDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
