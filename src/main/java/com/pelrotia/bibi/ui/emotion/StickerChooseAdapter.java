/*
 * Feeds the sticker grid using the base adapter without a type parameter. getItem routes through
 * getEmotionAt, so an index equal to the item count yields null. ItemViewsTickerEmotion then shows
 * its no_emotion placeholder.
 */
package com.pelrotia.bibi.ui.emotion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.api.model.Emotion;
import com.i.core.ui.BaseListAdapter;
import com.pelrotia.bibi.R;

class StickerChooseAdapter extends BaseListAdapter {

    final FragmentStickerChoose chooser;

    StickerChooseAdapter(FragmentStickerChoose chooser, Context context) {
        super(context);
        this.chooser = chooser;
    }

    @Override
    public void bindView(Object data, int position, View view) {
        bindEmotion((Emotion) data, position, view);
    }

    @Override
    public Object getItem(int position) {
        return getEmotionAt(position);
    }

    @Override
    public View createView(LayoutInflater inflater, int position, ViewGroup parent) {
        return inflater.inflate(R.layout.item_view_tiker_emotion, parent, false);
    }

    /**
     * The view must be an ItemViewsTickerEmotion, and a null emotion is passed through unchanged.
     */
    public void bindEmotion(Emotion emotion, int position, View view) {
        ((ItemViewsTickerEmotion) view).setEmotion(emotion);
    }

    public Emotion getEmotionAt(int position) {
        // the slot after the last item has no emotion
        if(position == items.size()) {
            return null;
        }
        return (Emotion)super.getItem(position);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }
}
