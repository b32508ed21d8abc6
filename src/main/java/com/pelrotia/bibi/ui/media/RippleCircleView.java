package com.pelrotia.bibi.ui.media;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * One ripple ring of a RippleLayout, drawn with the layout's paint and radius.
 */
class RippleCircleView extends View {
    final RippleLayout layout;

    RippleCircleView(RippleLayout layout, Context context) {
        super(context);
        this.layout = layout;
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(radius, radius, radius - layout.borderWidth, layout.paint);
    }
}
