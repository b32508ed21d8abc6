/*
 * Handles a tap in the emotion input grid. It looks up the tapped emotion, reports it with the
 * fragment's tag and the position to the pick listener if one is set, and then hides the fragment
 * in every case.
 */
package com.pelrotia.bibi.ui.emotion;

import android.view.View;
import android.widget.AdapterView;

import com.i.api.model.Emotion;

class EmotionItemClickListener implements AdapterView.OnItemClickListener {

    final FragmentEmotionInput input;
    EmotionItemClickListener(FragmentEmotionInput input) {
        this.input = input;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Emotion emotion = input.adapter.getItem(position);
        if(input.clickListener != null) {
            input.clickListener.onEmotionPicked(input.tag, emotion, position);
        }
        input.hideFragment();
    }
}
