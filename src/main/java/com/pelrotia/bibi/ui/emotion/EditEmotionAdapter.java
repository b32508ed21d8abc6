/*
 * Supplies the edit grid with views for the user's emotions. Each cell is bound to its emotion,
 * and emotions in use are dimmed. Every cell gets a long-press handler that starts the fragment's
 * custom drag.
 */
package com.pelrotia.bibi.ui.emotion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.api.model.Emotion;
import com.i.core.ui.BaseListAdapter;
import com.pelrotia.bibi.R;

class EditEmotionAdapter extends BaseListAdapter<Emotion> {

    final FragmentEditEmotion fragment;

    EditEmotionAdapter(FragmentEditEmotion fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, int position, ViewGroup parent) {
        // The inflated layout root must be an ItemViewMineEmotion, because bindView casts to it.
        return inflater.inflate(R.layout.item_view_mine_emotion, parent, false);
    }

    @Override
    public void bindView(Emotion emotion, int position, View view) {
        ((ItemViewMineEmotion) view).bindEmotion(emotion);
        // In-use emotions are drawn faint, and their long press is ignored by
        // MineEmotionLongClickListener.
        if(emotion.isUse()) {
            view.setAlpha(0.3f);
        } else {
            view.setAlpha(1.0f);
        }
        ((ItemViewMineEmotion) view).setListener(new EmotionDragStartListener(this));
    }
}
