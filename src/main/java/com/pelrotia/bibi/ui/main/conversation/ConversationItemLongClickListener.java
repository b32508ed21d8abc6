/*
 * Turns a long press on a conversation row into the fragment's delete confirmation dialog. The row
 * view is passed along so it can be collapsed later.
 */
package com.pelrotia.bibi.ui.main.conversation;

import android.view.View;
import android.widget.AdapterView;

import com.talvetra.model.Conversation;

class ConversationItemLongClickListener implements AdapterView.OnItemLongClickListener {
    private final FragmentConversation fragment;

    ConversationItemLongClickListener(FragmentConversation fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Conversation conversation = (Conversation) parent.getItemAtPosition(position);
        fragment.showDeleteDialog(conversation, view);
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
