/*
 * Draws a single bitmap through its own matrix instead of ImageView's drawable path; setBitmap
 * swaps the image and resets the transform, setMatrix replaces the transform, and both redraw.
 */
package com.pelrotia.bibi.ui.media.sticker;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GestureImageView extends ImageView {
    Bitmap bitmap;
    /**
     * Owned transform; setMatrix copies values into it, so later edits to the caller's matrix do
     * not move the image.
     */
    private Matrix matrix = new Matrix();

    public GestureImageView(Context context) {
        super(context);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public GestureImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public void setBitmap(Bitmap bitmap) {
        // Identity means a new bitmap starts at the view's top-left at natural size.
        matrix.reset();
        this.bitmap = bitmap;
        invalidate();
    }

    public void setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
        invalidate();
    }

    @Override protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.save();
            canvas.drawBitmap(bitmap, matrix, null);
            canvas.restore();
        }
    }
}
