/*
 * Sorts User objects ascending by the natural order of getPinyinFirst; RecommendUsersCallback
 * sorts both of its user lists with it.
 */
package com.pelrotia.bibi.conversation.sync;

import com.i.api.model.User;

import java.util.Comparator;

class PinyinFirstComparator implements Comparator {
	final RecommendUsersTask task;

	PinyinFirstComparator(RecommendUsersTask recommendUsersTask) {
		this.task = recommendUsersTask;
	}

	@Override
	public final int compare(Object arg0, Object arg1) {
		return ((User) arg0).getPinyinFirst().compareTo(((User) arg1).getPinyinFirst());
	}

	
}
