/*
 * Opens ActivityGroupChat with a push-in transition for the tapped row. The group id comes from
 * the list's adapter at that position, and the chat url is built with 1 as its second argument.
 */
package com.pelrotia.bibi.ui.group;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.system.AppRouter;

class GroupItemClickListener implements OnItemClickListener {
	final ActivityGroupList list;
	
	GroupItemClickListener(ActivityGroupList list) {
		this.list = list;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppRouter.openUrlInActivityWithTransition(AppRouter.buildChatSingleUrl(list.groupAdapter.getItem(position).getGroupId(), 1),
				ActivityGroupChat.class, TransitionType.PUSH_IN);
	}
}
