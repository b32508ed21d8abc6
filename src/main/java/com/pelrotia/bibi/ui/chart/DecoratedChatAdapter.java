/*
 * List adapter for chat rows, where decorated messages take their row type from the decoration and
 * others from their content type. Type -1 selects a separator row.
 */
package com.pelrotia.bibi.ui.chart;

import com.pelrotia.bibi.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.core.ui.BaseListAdapter;
import com.media.core.utils.DebugLog;
import com.talvetra.model.Message;

import java.util.List;

public class DecoratedChatAdapter extends BaseListAdapter<Message> {

	public DecoratedChatAdapter(Context context) {
		super(context);
	}

	public DecoratedChatAdapter(Context context, List<Message> data) {
		super(context, data);
	}


	@Override
	public int getViewTypeCount() {
		return 7;
	}

	/**
	 * -1 matches ListView's ignored item view type, so separator rows are not recycled by type.
	 */
	public static final int INVALID_TYPE = -1;

	@Override
	public int getItemViewType(int position) {
		Message msg = getItem(position);
		if (msg.isDecorateMessage()) {
			return msg.getDecorateContent().getDecorateType();
		} else {
			return msg.getContentType();
		}
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		View v = null;
		DebugLog.debug("position" + position);
		// A GONE recycled view is discarded. Only ItemViewMessageBase views are reused, and
		// anything else makes getView inflate a new row.
		if (view != null && view.getVisibility() == View.GONE) {
			view = null;
		}
		if (view instanceof ItemViewMessageBase) {
			v = view;
		}
		if (v == null) {
			v = newView(inflater, position, parent);
			// newView returns null for any type other than -1 or 0 to 5, and the row then fails
			// here.
			if (v == null) {
				throw new IllegalStateException("newView result must not be null.");
			}
		}
		Message item = getItem(position);
		bindView(item, position, v);
		// return the view
		return v;
	}

	@Override
	public View newView(LayoutInflater inflater, int position, ViewGroup container) {
		View result = null;
		// Layouts: -1 separator, 0 text, 1 voice, 2 video, 3 image, 4 emoji, 5 notice.
		if (getItemViewType(position) == INVALID_TYPE) {
			result = inflater.inflate(R.layout.chat_row_sep, container, false);

		} else if (getItemViewType(position) == 4) {
			result = inflater.inflate(R.layout.chat_row_emoji, container, false);

		} else if (getItemViewType(position) == 1) {
			result = inflater.inflate(R.layout.chat_row_voice, container, false);

		} else if (getItemViewType(position) == 2) {
			result = inflater.inflate(R.layout.chat_row_video, container, false);

		} else if (getItemViewType(position) == 3) {
			result = inflater.inflate(R.layout.chat_row_image, container, false);

		} else if (getItemViewType(position) == 5) {
			result = inflater.inflate(R.layout.chat_row_notice, container, false);

		} else if (getItemViewType(position) == 0) {
			result = inflater.inflate(R.layout.chat_row_text, container, false);
		}

		return result;
	}

	@Override
	public void bindView(Message object, int position, View view) {
		// The previous message, or null for the first row, is passed so the row can compare itself
		// with its neighbour.
		Message preMessage = null;
		if (position > 0) {
			preMessage = getItem(position - 1);
		}
		((ItemViewMessageBase) view).bindMessage(object, preMessage);
	}
}
