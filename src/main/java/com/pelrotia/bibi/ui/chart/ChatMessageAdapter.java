/*
 * List adapter for chat messages that chooses one of three row layouts from each message's content
 * type and binds each row with its predecessor.
 */
package com.pelrotia.bibi.ui.chart;

import com.pelrotia.bibi.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.core.ui.BaseListAdapter;
import com.talvetra.model.Message;

import java.util.List;

public class ChatMessageAdapter extends BaseListAdapter<Message> {
	

	public ChatMessageAdapter(Context context) {
		super(context);
	}

	public ChatMessageAdapter(Context context, List<Message> data) {
		super(context, data);
	}


	/**
	 * ListView requires getItemViewType to fall within 0 to getViewTypeCount() - 1, so content
	 * types must stay between 0 and 5 for recycling to work.
	 */
	@Override
	public int getViewTypeCount() {
		return 6;
	}

	@Override
	public int getItemViewType(int position) {
		Message msg = getItem(position);
		return msg.getContentType();
	}

	@Override
	public View newView(LayoutInflater inflater, int position, ViewGroup container) {
		View result = null;
		// Type 4 uses the emoji row and 5 the notice row. Every other type shares the message row.
		if (getItemViewType(position) == 4) {
			result = inflater.inflate(R.layout.video_row_emoji, container, false);

		} else if (getItemViewType(position) == 5) {
			result = inflater.inflate(R.layout.video_row_notice, container, false);

		} else {
			result = inflater.inflate(R.layout.video_row_message, container, false);
		}

		return result;
	}

	@Override
	public void bindView(Message object, int position, View view) {
		// The first row gets a null previous message. Inflated rows must be ItemViewMessageBase,
		// or the cast fails.
		Message preMessage = null;
		if (position > 0) {
			preMessage = getItem(position - 1);
		}
		((ItemViewMessageBase) view).bindMessage(object, preMessage);
	}
}
