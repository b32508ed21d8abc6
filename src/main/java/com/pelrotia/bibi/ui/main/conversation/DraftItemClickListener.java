/*
 * Handles taps on a draft's header row. The retry/delete options open only when the upload has
 * failed; a tap on a draft in any other status does nothing.
 */
package com.pelrotia.bibi.ui.main.conversation;

import android.view.View;

import com.i.api.model.MediaGroupDraft;

class DraftItemClickListener implements View.OnClickListener {
    private final MediaGroupDraft       draft;
    private final FragmentConversation fragment;

    DraftItemClickListener(FragmentConversation fragment, MediaGroupDraft draft) {
        this.fragment = fragment;
        this.draft = draft;
    }

    @Override
    public void onClick(View view) {
        if (draft.getStatus() == MediaGroupDraft.STATUS_FAILED) {
            fragment.showDraftOptions(draft);
        }
    }
}
