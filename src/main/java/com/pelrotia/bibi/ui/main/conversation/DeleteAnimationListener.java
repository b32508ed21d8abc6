/*
 * Finishes deleting a conversation after its row has collapsed. The conversation is deleted from
 * storage, the main activity recounts its badges, the loader drops it from the list, and a
 * per-conversation settings flag is reset.
 */
package com.pelrotia.bibi.ui.main.conversation;

import android.view.animation.Animation;

import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.ui.main.ActivityMain;
import com.pelrotia.bibi.system.settings.SettingsManager;

class DeleteAnimationListener implements Animation.AnimationListener {
    private final DeleteDialogConfirmListener clickListener;

    DeleteAnimationListener(DeleteDialogConfirmListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // This work waits for the collapse to end, so the row leaves the screen before its data is
        // removed.
        DataStore.getInstance().deleteConversation(clickListener.conversation);
        // Its unread messages went with it, so the main screen's badges are counted again.
        ((ActivityMain) clickListener.fragment.getActivity()).updateUnreadCounts();
        clickListener.fragment.presenter.removeConversationAsync(clickListener.conversation);
        // Stores false under the key plus the id; for example, id 42 gives
        // KEY_MESSAGE_SAVED_LOADED42 in the account settings.
        SettingsManager.getInstance().getAccountSettings().put("KEY_MESSAGE_SAVED_LOADED" + clickListener.conversation.getId(), Boolean.valueOf(false));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
