/*
 * Starts the manual drag of a mine emotion on long press. It binds and shows the fragment's
 * floating dragEmotionView over the pressed cell. It saves the cell's position as targetPosition,
 * which SpringAnimListener later uses as the return point. It then dims the cell, records it as
 * maskView and locks the grid so it does not scroll during the drag.
 */
package com.pelrotia.bibi.ui.emotion;

import android.view.View;

import com.i.api.model.Emotion;
import com.media.core.utils.DensityUtils;
import com.pelrotia.bibi.base.BaseActivity;

class EmotionDragStartListener implements EmotionLongPressListener {

    final EditEmotionAdapter adapter;
    EmotionDragStartListener(EditEmotionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onEmotionLongPress(View target, Emotion emotion) {
        adapter.fragment.dragEmotion = emotion;
        adapter.fragment.dragEmotionView.bindEmotion(emotion);
        adapter.fragment.dragEmotionView.setVisibility(View.VISIBLE);
        int[] position = new int[2];
        target.getLocationOnScreen(position);
        position[0] = position[0];
        // screen position offset by the status bar height and 56dp
        position[1] = position[1] - ((BaseActivity)adapter.fragment.getActivity()).getStatusBarHeight() - DensityUtils.dpToPx(adapter.fragment.getActivity(), 56.0f);
        adapter.fragment.targetPosition = position;
        adapter.fragment.dragEmotionView.setX(position[0]);
        adapter.fragment.dragEmotionView.setY(position[1]);
        target.setAlpha(0.5f);
        adapter.fragment.maskView = target;
        adapter.fragment.gridView.lockGridView = true;
    }
}
