/*
 * Draws a circular record button as a white ring with a red arc that sweeps clockwise from the top
 * in proportion to recorded time. setCurrentState switches the mode that onDraw reads. onDraw
 * invalidates itself, so it repaints every frame. On each frame it adds the wall-clock
 * milliseconds since the previous frame to the progress while recording, and grows or shrinks the
 * ring's extra radius.
 */
package com.pelrotia.bibi.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.media.core.utils.DensityUtils;

public class RecorderProgressView extends View {

    /**
     * Full-circle duration in milliseconds; progress is capped at this value and divided by it to
     * get the sweep angle.
     */
    public float maxRecorderTime = 10 * 1000;

    public enum State {
        START(1),
        PAUSE(2),
        RESET(3);

        private int mIntValue;

        /**
         * Returns the constant with the matching code, falling back to PAUSE for any unknown value
         * such as 0 or 4.
         */
        static State mapIntToValue(final int intValue) {
            for (State value : State.values()) {
                if (intValue == value.getIntValue()) {
                    return value;
                }
            }
            return PAUSE;
        }

        State(int intValue) {
            mIntValue = intValue;
        }

        int getIntValue() {
            return mIntValue;
        }
    }

    /**
     * Read on every frame by onDraw; it starts as PAUSE, so nothing advances until START is set.
     */
    private volatile State currentState = State.PAUSE;

    private float countWidth = 0;
    /**
     * Accumulated recorded milliseconds, increased only while START and cleared by RESET.
     */
    private float perProgress = 0;
    private float perSecProgress = 0;
    private int progressStrokeWidth = DensityUtils.dpToPx(getContext(), 5.0F);

    int centre;
    int radius;
    /**
     * Extra pixels added to the ring radius, animated by 2 per frame between 0 and the stroke
     * width.
     */
    int subRadius = 0;
    RectF oval;
    Paint paint;

    /**
     * Timestamp at the end of the previous frame; it is 0 before the first draw, so that frame
     * adds no elapsed time.
     */
    private long initTime;

    public RecorderProgressView(Context context) {
        super(context);
        init(context);
    }

    public RecorderProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecorderProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void init(Context ctx) {
        oval = new RectF();
        paint = new Paint();
    }

    public void setColor(int color){

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        long currentTime = System.currentTimeMillis();
        centre = getWidth() / 2;
        // Leaves room for half the stroke plus a full stroke of growth margin; e.g. width 200 and
        // stroke 15 give centre 100 and radius 100 - 7 - 15 = 78.
        radius = (int) (centre - progressStrokeWidth / 2 - progressStrokeWidth);
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressStrokeWidth);
        paint.setAntiAlias(true);
        canvas.drawCircle(centre, centre, radius + subRadius, paint);

        paint.setStrokeWidth(progressStrokeWidth);
        paint.setColor(0xffff0000);
        RectF oval = new RectF(
                centre - radius - subRadius,
                centre - radius - subRadius,
                centre + radius + subRadius,
                centre + radius + subRadius);

        // While recording, the ring widens by 2 px per frame until it reaches the stroke width.
        if (currentState == State.START) {
            subRadius += 2;
            if (subRadius > progressStrokeWidth) {
                subRadius = progressStrokeWidth;
            }
            // Progress advances by the time elapsed since the previous frame
            if (initTime != 0)
                perProgress += (currentTime - initTime);
            if (perProgress > maxRecorderTime)
                perProgress = maxRecorderTime;
        }

        // Shrinks back by 2 px per frame until the extra radius is 0.
        if (currentState == State.RESET) {
            subRadius -= 2;
            if (subRadius < 0)
                subRadius = 0;
        }
        // Converts elapsed time to degrees, e.g. 2500 of 10000 ms gives a 90-degree sweep starting
        // at 12 o'clock (-90).
        float progress = perProgress * 360 / maxRecorderTime;
        canvas.drawArc(oval, -90, progress, false, paint);
        paint.setStyle(Paint.Style.STROKE);

        // Recording the end time and invalidating keeps a continuous redraw loop. Because initTime
        // keeps updating while paused, time spent paused is not counted when START resumes.
        initTime = System.currentTimeMillis();
        invalidate();
    }

    /**
     * PAUSE keeps perProgress, so a later START resumes from it; RESET zeros it, so the arc has no
     * sweep.
     */
    public void setCurrentState(State state) {
        currentState = state;
        if (state == State.PAUSE) {
            perSecProgress = perProgress;
        } else if (state == State.RESET) {
            perProgress = 0;
        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }
}
