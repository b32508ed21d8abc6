/*
 * Feeds the emotion input grid. It uses the same mine-emotion cell layout as the edit grid but
 * only binds the emotion. There is no dimming of in-use items and no long-press listener, so these
 * cells cannot be dragged. The count is the base adapter's.
 */
package com.pelrotia.bibi.ui.emotion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.api.model.Emotion;
import com.i.core.ui.BaseListAdapter;
import com.pelrotia.bibi.R;

class EmotionInputAdapter extends BaseListAdapter<Emotion>{
    final FragmentEmotionInput input;

    EmotionInputAdapter(FragmentEmotionInput input, Context context) {
        super(context);
        this.input = input;
    }

    @Override
    public View createView(LayoutInflater inflater, int position, ViewGroup parent) {
        return inflater.inflate(R.layout.item_view_mine_emotion, parent, false);
    }

    /**
     * The inflated view must be an ItemViewMineEmotion for this cast to succeed.
     */
    @Override
    public void bindView(Emotion emotion, int position, View view) {
        ((ItemViewMineEmotion) view).bindEmotion(emotion);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }
}
