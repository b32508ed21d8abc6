/*
 * Acts on the choice made in a failed draft's options dialog. The first entry restarts the upload,
 * and any other entry deletes the draft from the database and animates its header away. The dialog
 * closes in every case except a retry on a draft that is no longer failed.
 */
package com.pelrotia.bibi.ui.main.conversation;

import android.view.View;
import android.widget.AdapterView;

import com.i.api.model.MediaGroupDraft;
import com.pelrotia.bibi.base.b.ListDialogBuilder;
import com.pelrotia.bibi.upload.MediaUploadTask;
import com.pelrotia.bibi.database.DataStore;

class DraftOptionClickListener implements AdapterView.OnItemClickListener {
    private final MediaGroupDraft       draft;
    private final FragmentConversation fragment;
    private final ListDialogBuilder     dialog;

    DraftOptionClickListener(FragmentConversation fragment, MediaGroupDraft draft, ListDialogBuilder dialog) {
        this.fragment = fragment;
        this.draft = draft;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 0 is the first entry of media_draft_click_options.
        if (i == 0) {
            // The status is checked again because the draft may have changed since the dialog
            // opened; if it has, nothing happens and the dialog stays open.
            if (draft.getStatus() == MediaGroupDraft.STATUS_FAILED) {
                new MediaUploadTask(draft).execute();
                dialog.dismiss();
            }
        } else {
            // Deleting from storage first means the draft will not reappear the next time initView
            // loads drafts.
            DataStore.getInstance().deleteMediaGroupDraftById(draft);
            fragment.animateRemoveDraft(draft);
            dialog.dismiss();
        }
    }
}
