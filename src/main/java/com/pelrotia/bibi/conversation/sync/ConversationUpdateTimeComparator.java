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
     * Returns -1 when v1 is newer, 1 when v2 is newer and 0 when equal, so the newest conversation sorts first.
     */
    public int compareUpdateTime(Conversation v1, Conversation v2) {
        return Long.compare(v2.getLastUpdateTime().getTime(), v1.getLastUpdateTime().getTime());
    }
}
