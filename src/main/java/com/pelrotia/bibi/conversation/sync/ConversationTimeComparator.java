/*
 * Orders Conversation objects newest first by last update time; compare casts both arguments and
 * delegates to compareByLastUpdate.
 */
package com.pelrotia.bibi.conversation.sync;

import com.talvetra.model.Conversation;

import java.util.Comparator;

public class ConversationTimeComparator implements Comparator {

	@Override
	public int compare(Object arg0, Object arg1) {
		return compareByLastUpdate((Conversation) arg0, (Conversation) arg1);
	}

	/**
	 * Orders newest first. Equal times yield 0. A null lastUpdateTime throws.
	 */
	public int compareByLastUpdate(Conversation occurred1, Conversation occurred2) {
		// The arguments are swapped: times 100 and 200 give Long.compare(200, 100) > 0, so the 100
		// conversation sorts after the 200 one.
		return Long.compare(occurred2.getLastUpdateTime().getTime(),
				occurred1.getLastUpdateTime().getTime());
	}

}
