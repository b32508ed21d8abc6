/*
 * Handles a tap in the sticker grid. It posts a StickerChoiceEvent on the default EventBus, using
 * the chooser's tag as the text, and then hides the chooser.
 */
package com.pelrotia.bibi.ui.emotion;

import android.view.View;
import android.widget.AdapterView;

import com.i.api.model.Emotion;
import de.greenrobot.event.EventBus;

class StickerItemClickListener implements AdapterView.OnItemClickListener {

    final FragmentStickerChoose chooser;
    StickerItemClickListener(FragmentStickerChoose chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter returns null for the slot after the last item, so the posted event may carry
        // no emotion.
        Emotion emotion = (Emotion) chooser.adapter.getItem(position);

        EventBus.getDefault().post(new StickerChoiceEvent(chooser,  chooser.tag, emotion));

        chooser.hideFragment();
    }
}
