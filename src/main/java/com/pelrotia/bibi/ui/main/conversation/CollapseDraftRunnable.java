/*
 * Collapses the list header tagged with a draft's id. The RemoveDraftAnimationListener it passes
 * takes that header out of the list once the collapse ends.
 */
package com.pelrotia.bibi.ui.main.conversation;

import com.i.api.model.MediaGroupDraft;
import com.i.core.utils.animation.AnimationUtil;

class CollapseDraftRunnable implements Runnable {
    /**
     * Package-visible so RemoveDraftAnimationListener can reach the same fragment and draft when
     * the animation ends.
     */
    final         MediaGroupDraft draft;
    final         FragmentConversation fragment;

    CollapseDraftRunnable(FragmentConversation fragment, MediaGroupDraft draft) {
        this.fragment = fragment;
        this.draft = draft;
    }

    @Override
    public void run() {
        AnimationUtil.collapse(fragment.listView.findViewWithTag(draft.getId()), new RemoveDraftAnimationListener(this));
    }
}
