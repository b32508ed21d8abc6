/*
 * Mirrors a grid rearrangement in the fragment's mineEmotions list by moving one element rather
 * than swapping two.
 */
package com.pelrotia.bibi.ui.emotion;

import com.i.api.model.Emotion;
import com.i.core.ui.draggablegridview.OnRearrangeListener;

class OnItemSwapListener implements OnRearrangeListener {

    final FragmentEditEmotion fragment;

    OnItemSwapListener(FragmentEditEmotion fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRearrange(int firstPosition, int secondPosition) {

        // Example: [A,B,C] with first 0 and second 2 becomes [B,C,A].
        Emotion temp = fragment.mineEmotions.remove(firstPosition);
        fragment.mineEmotions.add(secondPosition, temp);
    }
}
