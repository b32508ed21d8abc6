package com.pelrotia.bibi.ui.media;

import android.view.ViewTreeObserver;

class LayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final AudioRecorderView recorderView;
    LayoutPreDrawListener(AudioRecorderView recorderView){
        this.recorderView = recorderView;
    }
   @Override
    public boolean onPreDraw() {
        // Removed first so this runs once, on the first pre-draw after the views are measured.
        recorderView.getViewTreeObserver().removeOnPreDrawListener(this);
        recorderView.layoutView.setX(recorderView.targetLocation[0] - recorderView.layoutView.getWidth() / 2);
        recorderView.layoutView.setY(recorderView.targetLocation[1] - recorderView.layoutView.getHeight() / 2);
        recorderView.btnDeleteVoice.getGlobalVisibleRect(recorderView.layoutRect);
        recorderView.setBackColorWithDb(0.0F);
        // Returning false cancels this frame, so the repositioned layout appears on the next draw.
        return false;
    }
}
