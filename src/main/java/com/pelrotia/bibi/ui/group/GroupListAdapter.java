/*
 * List adapter for ActivityGroupList: newView inflates item_view_group without attaching it, and
 * bindView casts each row to ItemViewGroup and passes it the group, so that layout's root must be
 * an ItemViewGroup or the cast throws.
 */
package com.pelrotia.bibi.ui.group;

import com.pelrotia.bibi.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.api.model.ChatGroup;
import com.i.core.ui.BaseListAdapter;

class GroupListAdapter extends BaseListAdapter<ChatGroup> {
	final ActivityGroupList list;
	
	GroupListAdapter(ActivityGroupList list, Context context) {
		super(context);
		this.list = list;
	}
	
	@Override
	public View newView(LayoutInflater layoutInflater, int position, ViewGroup viewGroup) {
		return layoutInflater.inflate(R.layout.item_view_group, viewGroup, false);
	}
	
	@Override
	public void bindView(ChatGroup group, int i, View view) {
		((ItemViewGroup) view).bindData(group);
	}
}
