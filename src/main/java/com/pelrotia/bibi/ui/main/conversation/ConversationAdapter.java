/*
 * Feeds conversations into the conversation list. Each row is inflated from item_view_conversation
 * and then filled by the row view's own bind method.
 */
package com.pelrotia.bibi.ui.main.conversation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvetra.model.Conversation;
import com.i.core.ui.BaseListAdapter;
import com.pelrotia.bibi.R;

class ConversationAdapter extends BaseListAdapter<Conversation> {
    private final FragmentConversation fragment;

    ConversationAdapter(FragmentConversation fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        // Passing false leaves the inflated row unattached, because the list attaches rows itself.
        return inflater.inflate(R.layout.item_view_conversation, container, false);
    }

    @Override
    public void bindView(Conversation conversation, int position, View target) {
        // The cast requires the root of item_view_conversation to be an ItemViewConversation; any
        // other root type throws ClassCastException here.
        ItemViewConversation view = (ItemViewConversation) target;
        view.bind(conversation);
    }
}
