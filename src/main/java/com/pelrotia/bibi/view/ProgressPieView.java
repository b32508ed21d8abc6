/*
 * Draws a pie progress indicator in the largest centered square of the view. The geometry is
 * recomputed on each draw from progress, max and the paints, and every setter invalidates after
 * changing one of these.
 */
package com.pelrotia.bibi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Pie progress: a filled circle, the progress as a pie slice from the start angle (0 = top,
 * clockwise), an outline, and the percentage in the middle.
 */
public class ProgressPieView extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;
    private int startAngle = 0;

    public ProgressPieView(Context context) {
        this(context, null);
    }

    public ProgressPieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressPieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The outline is 2 dp wide and the text 14 dp, both scaled by density. The disc behind the
        // pie starts transparent.
        float density = getResources().getDisplayMetrics().density;
        backgroundPaint.setColor(Color.TRANSPARENT);
        progressPaint.setColor(Color.WHITE);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        // Progress is clamped against the max in force at this call, so set max first. With max
        // 100, setProgress(150) stores 100.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke is inset so the outline is not cut at the edges. On a 200x100 view with
        // a 4 px stroke, the rect is (2,2,98,98), then shifted 50 px right to center it.
        float inset = strokePaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        rect.set(inset, inset, size - inset, size - inset);
        rect.offset((getWidth() - size) / 2, (getHeight() - size) / 2);
        canvas.drawArc(rect, 0, 360, true, backgroundPaint);
        if (max > 0) {
            // drawArc counts angles from 3 o'clock, so 90 is subtracted to start at the top.
            // Progress 25 of 100 sweeps 90 degrees. When max is zero or less, the slice and the
            // text are skipped.
            canvas.drawArc(rect, startAngle - 90, 360f * progress / max, true, progressPaint);
            // The percentage is truncated, so 2 of 3 shows 66%.
            String text = (int) (100f * progress / max) + "%";
            // ascent is negative, so subtracting half of descent plus ascent puts the middle of
            // the text on the center line.
            canvas.drawText(text, rect.centerX(), rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
        canvas.drawOval(rect, strokePaint);
    }
}
