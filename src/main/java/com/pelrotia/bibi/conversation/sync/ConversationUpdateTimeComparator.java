package com.pelrotia.bibi.conversation.sync;

import com.talvetra.model.Conversation;

import java.util.Comparator;

public class ConversationUpdateTimeComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        Conversation v1 = (Conversation) lhs;
        Conversation v2 = (Conversation) rhs;
        return compareUpdateTime(v1, v2);
    }

    /**
     * Returns -1 when v1 is newer and 1 otherwise, so the newest conversation sorts first.
     */
    public int compareUpdateTime(Conversation v1, Conversation v2) {
        int diff = 1;
        if (v1.getLastUpdateTime().getTime() > v2.getLastUpdateTime().getTime()) {
            diff = -1;
        }
        return diff;
    }
}
