/*
 * Handles the delete dialog's confirm button by starting the row's collapse and closing the
 * dialog. DeleteAnimationListener performs the actual deletion once the collapse finishes.
 */
package com.pelrotia.bibi.ui.main.conversation;

import android.view.View;

import com.i.core.utils.animation.AnimationUtil;
import com.talvetra.model.Conversation;
import me.drakeet.materialdialog.MaterialDialog;

class DeleteDialogConfirmListener implements View.OnClickListener {
    /**
     * view, conversation and fragment are package-visible because DeleteAnimationListener reads
     * them through this listener after the animation.
     */
    final         View                   view;
    final         Conversation           conversation;
    private final MaterialDialog         dialog;
    final         FragmentConversation   fragment;

    DeleteDialogConfirmListener(FragmentConversation fragment, View view, Conversation conversation, MaterialDialog dialog) {
        this.fragment = fragment;
        this.view = view;
        this.conversation = conversation;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AnimationUtil.collapse(view, new DeleteAnimationListener(this));
        dialog.dismiss();
    }
}
