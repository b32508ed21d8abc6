/*
 * Draws a countdown ring: a gray filled disc with a stroked arc whose length shrinks as progress
 * nears max. Ring color, stroke width, max and splitCount come from XML attributes, defaulting to
 * green, 5, 100 and 10. The progress setters are synchronized, clamp to max and call
 * postInvalidate, so they can be called off the UI thread; onDraw then reads progress and max.
 */
package com.pelrotia.bibi.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.i.core.utils.LogUtils;
import com.pelrotia.bibi.R;

public class CountDownProgressView extends View {

    private int max = 100;
    private float progress;
    private float textSize;
    private int textColor;
    private int roundProgressColor;
    private float roundWidth;
    /**
     * One Paint serves every draw; onDraw sets its style and color again before each shape.
     */
    private Paint paint = new Paint();
    private int width;
    private int height;
    private int percent;
    private float radius;
    private float distans = 0;
    private int splitCount;
    private Matrix matrix;
    private Bitmap bg;

    public CountDownProgressView(Context context) {
        this(context, null);
    }

    public CountDownProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CountDownProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CountDownProgressView);
        roundProgressColor = mTypedArray.getColor(R.styleable.CountDownProgressView_roundProgressColor,
                Color.GREEN);
        roundWidth = mTypedArray.getDimension(R.styleable.CountDownProgressView_roundWidth, 5);
        max = mTypedArray.getInteger(R.styleable.CountDownProgressView_max, 100);
        splitCount = mTypedArray.getInteger(R.styleable.CountDownProgressView_splitCount, 10);
        textSize = mTypedArray.getDimension(R.styleable.CountDownProgressView_textSize, 12);
        textColor = mTypedArray.getColor(R.styleable.CountDownProgressView_textColor,
                Color.WHITE);
        mTypedArray.recycle();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtils.i("onDraw:");
        // Half the width is used for both x and y, so the disc spans the width and sits at the top
        // of a taller view.
        int centre = getWidth() / 2; //获取圆心的x坐标
        // Insetting by half the stroke keeps the ring in bounds: width 100 and roundWidth 10 give
        // centre 50, radius 45, and a stroke from 40 to 50.
        radius = (float) (centre - roundWidth / 2);


        paint.setStyle(Style.FILL);
        paint.setStrokeWidth(roundWidth);
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.bg_gray));
        canvas.drawCircle(centre, centre, centre, paint);

        // Computed on the first draw as a quarter of the circumference per splitCount part: radius
        // 45 and 10 parts give about 7.07.
        if (distans == 0) {
            distans = (float) (radius * Math.PI * 2 / splitCount / 4);
        }


        paint.setStyle(Style.STROKE);
        paint.setColor(roundProgressColor); //设置进度的颜色
        RectF oval = new RectF(centre - radius, centre - radius, radius + centre,
                centre + radius); //圆形的外接正方形

        // The arc starts at the top (-90°) and runs counterclockwise over the remaining share.
        // With max 100 and progress 25, realpro is 0.25 and the sweep is -270°; at zero progress a
        // 359° sweep is drawn.
        float realpro = (float) progress / max;
        if (progress == 0) {
            canvas.drawArc(oval, -90, -359, false, paint);
        } else {
            canvas.drawArc(oval, -90, -360 * (1 - realpro), false, paint);
        }

    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * 设置进度的最大值
     *
     * @param max
     */
    public synchronized void setMax(int max) {
        // A negative max throws; zero is accepted.
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    /**
     * 获取进度.需要同步
     *
     * @return
     */
    public synchronized float getProgress() {
        return progress;
    }

    /**
     * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步
     *
     * @param progress
     */
    public synchronized void setProgress(float progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // Values above max are clamped to max; negative values throw.
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }

    }

    /**
     * Same as setProgress(float), and also stores percent.
     */
    public synchronized void setProgress(float progress, int percent) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            this.percent = percent;
            postInvalidate();
        }

    }


    public int getCricleProgressColor() {
        return roundProgressColor;
    }

    /**
     * Only stores the color; it shows on the next redraw.
     */
    public void setCricleProgressColor(int cricleProgressColor) {
        this.roundProgressColor = cricleProgressColor;
    }


    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public void setSplitCount(int count) {
        LogUtils.i("count:" + count);
        splitCount = count;
        // Before the first draw radius is 0, so distans is left for onDraw to compute with the new
        // count.
        if (radius > 0) {
            distans = (float) (radius * Math.PI * 2 / splitCount / 4);
        }


    }

    public int getSplitCount() {
        return splitCount;
    }
}
