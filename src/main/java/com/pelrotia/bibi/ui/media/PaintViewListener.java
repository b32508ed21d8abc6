/*
 * Wraps FragmentPaint's drawable view so each finished stroke is counted, hides the fragment's
 * controls while drawing, and pushes the painted layer to ActivityImagePreview.
 */
package com.pelrotia.bibi.ui.media;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

class PaintViewListener implements View.OnTouchListener {
    final FragmentPaint paint;
    PaintViewListener(FragmentPaint paint){
        this.paint = paint;
    }

    /** DrawableView 0.6.0 has no draw listener: its own touch handling runs, then the stroke start/end/done calls. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        paint.drawableView.onTouch(v, event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onStrokeStart();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            paint.strokes++;
            onStrokeEnd();
            onStrokeDone(null);
        }
        // Returning true keeps every event of the gesture coming, so the ACTION_UP still arrives.
        return true;
    }

    public void onStrokeDone(Bitmap bitmap) {
        ((ActivityImagePreview)paint.getActivity()).applyFilterResult(null, paint.layer(true));
        // Undo becomes enabled, at full alpha, only once at least one stroke has been counted.
        if (paint.strokes > 0) {
            paint.undoBtn.setEnabled(true);
            paint.undoBtn.setAlpha(1.0f);
        }
    }

    public void onStrokeStart() {
        paint.setHidden(true);
    }

    public void onStrokeEnd() {
        paint.setHidden(false);
    }
}
