package com.pelrotia.bibi.ui.media;

import android.graphics.Bitmap;

class PaintViewListener implements me.panavtec.drawableview.b_2 {
    final FragmentPaint paint;
    PaintViewListener(FragmentPaint paint){
        this.paint = paint;
    }
    @Override
    public void a(Bitmap bitmap) {
        ((ActivityImagePreview)paint.getActivity()).applyFilterResult(null, paint.drawableView.e());
        if (paint.drawableView.b()) {
            paint.undoBtn.setEnabled(true);
            paint.undoBtn.setAlpha(1.0f);
        }
    }

    @Override
    public void a() {
        paint.setHidden(true);
    }

    @Override
    public void b() {
        paint.setHidden(false);
    }
}
