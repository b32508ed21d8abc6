/*
 * Image sticker drawn through one matrix, imageMatrix, mapping bitmap pixels to view pixels.
 * setBitmap centers a new bitmap on screen and sets the scale range; setTranslate, setNewMatrix
 * and setPostScale then change the transform, with setPostScale pivoting on the center that
 * getCurMatrix froze. Each draw refreshes bounds and center from the mapped corners, and
 * fillStickerState turns the matrix into screen-width fractions in a StickerState.
 */
package com.pelrotia.bibi.ui.media.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.media.core.utils.DebugLog;
import com.media.core.utils.DensityUtils;
import com.pelrotia.bibi.R;

public class StickerView extends ImageView {

    private static final String TAG = "StickerView";

    private Bitmap bitmap;
    /**
     * Smallest side of bounds in px, 100 dp converted in every constructor.
     */
    private int minSize;
    private Paint borderPaint;
    private Matrix imageMatrix = new Matrix();
    private Matrix translateMatrix = new Matrix();
    /**
     * Replaced by adjustScale for each new bitmap.
     */
    private float minScale = 0.5f;
    private float maxScale = 1.2f;
    private static final float DEFAULT_RATIO = 0.7f;
    /**
     * Read once in init, so later display changes are not picked up.
     */
    private int screenWidth;
    private int screenHeight;
    private DisplayMetrics displayMetrics;
    /**
     * Rebuilt by each draw with a bitmap, together with center, and null before the first.
     */
    public Rect bounds;
    /**
     * Frozen by getCurMatrix so setPostScale pivots where the sticker was at that call while
     * bounds and center keep changing.
     */
    public Rect snapshotBounds;
    private final long stickerId = 0L;
    public float centerX;
    public float centerY;
    private float pivotScale;
    /**
     * Nothing in this class sets it true, so fillStickerState writes zIndex 2.
     */
    private boolean mirrored = false;
    public PointF center;

    public StickerView(Context context) {
        super(context);
        minSize = DensityUtils.dpToPx(getContext(), 100);
        init();
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        minSize = DensityUtils.dpToPx(getContext(), 100);
        init();
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        minSize = DensityUtils.dpToPx(getContext(), 100);
        init();
    }

    private void init(){
        borderPaint = new Paint();
        borderPaint.setColor(getResources().getColor(R.color.primary));
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
        displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null){
            // p0..p3 are the bitmap's top-left, top-right, bottom-left and bottom-right mapped
            // with the affine part of the matrix: x' = m0*x + m1*y + m2, y' = m3*x + m4*y + m5.
            float[] imgValues = new float[9];
            imageMatrix.getValues(imgValues);

            float p0Left = imgValues[0] * 0 + imgValues[1] * 0 + imgValues[2];
            float p0Top = imgValues[3] * 0 + imgValues[4] * 0 + imgValues[5];

            float p1Right = imgValues[0] * bitmap.getWidth() + imgValues[1] * 0 + imgValues[2];
            float p1Top = imgValues[3] * bitmap.getWidth() + imgValues[4] * 0 + imgValues[5];

            float p2Left = imgValues[0] * 0 + imgValues[1] * bitmap.getHeight() + imgValues[2];
            float p2Bottom = imgValues[3] * 0 + imgValues[4] * bitmap.getHeight() + imgValues[5];

            float p3Right = imgValues[0] * bitmap.getWidth() + imgValues[1] * bitmap.getHeight() + imgValues[2];
            float p3Bottom = imgValues[3] * bitmap.getWidth() + imgValues[4] * bitmap.getHeight() + imgValues[5];

            // The axis-aligned box around the four corners; under rotation it is bigger than the
            // bitmap, e.g. about 141 px wide for a 100x100 bitmap at 45 degrees.
            bounds = new Rect();

            bounds.left = (int) Math.min(Math.min(p2Left, p3Right),Math.min(p0Left, p1Right));
            bounds.top =(int) Math.min(Math.min(p2Bottom, p3Bottom),Math.min(p0Top, p1Top));
            bounds.right =(int) Math.max(Math.max(p2Left, p3Right),Math.max(p0Left, p1Right));
            bounds.bottom =(int) Math.max(Math.max(p2Bottom, p3Bottom),Math.max(p0Top, p1Top));

            center = new PointF(bounds.centerX(),bounds.centerY());

            // Only width is checked, and a narrower box becomes a minSize square on the same
            // center; e.g. minSize 300, width 200, center (500, 800) gives 350..650 across and
            // 650..950 down.
            if (bounds.width() < minSize){
                bounds.left = (int) (center.x - minSize/2f);
                bounds.right = (int) (center.x + minSize/2f);
                bounds.top = (int) (center.y - minSize/2f);
                bounds.bottom = (int) (center.y + minSize/2f);
            }

            DebugLog.debug("centerPoint"+center.x+":"+center.y);
            // super.onDraw is not called, so the ImageView's drawable and scale type play no part.
            canvas.drawBitmap(bitmap, imageMatrix, null);
        }
    }

    @Override
    public void setImageResource(int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        setBitmap(bitmap);
    }

    /**
     * Clearing the matrix drops earlier moves; the shift puts the bitmap's center on the screen's,
     * e.g. (440, 910) for 200x100 on 1080x1920. A null bitmap throws in adjustScale.
     */
    public void setBitmap(Bitmap bitmap) {
        imageMatrix.reset();
        this.bitmap = bitmap;
        adjustScale();
        int w = this.bitmap.getWidth();
        int h = this.bitmap.getHeight();
        imageMatrix.postScale(1.0f, 1.0f, w/2,h/2);
        imageMatrix.postTranslate(screenWidth/2-w/2, screenHeight/2-h/2);
        invalidate();
    }

    /**
     * The floor is screenWidth/8 in integer division and the ceiling is screenWidth, measured
     * against the longer side, even for tall bitmaps. On a 1080-px screen, side 540 gives 0.25..2,
     * side 100 gives 1..10.8 and side 2000 gives 0.0675..1.
     */
    private void adjustScale(){
        if (bitmap.getWidth() >= bitmap.getHeight()){
            float minWidth = screenWidth/8;
            if (bitmap.getWidth() < minWidth){
                minScale = 1f;
            }else {
                minScale = minWidth * 1.0f/bitmap.getWidth();
            }

            if (bitmap.getWidth() > screenWidth){
                maxScale = 1f;
            }else {
                maxScale = screenWidth * 1.0f/bitmap.getWidth();
            }
        }else {
            float minWidth = screenWidth/8;
            if (bitmap.getHeight() < minWidth){
                minScale = 1f;
            }else {
                minScale = minWidth *1.0f/bitmap.getHeight();
            }

            if (bitmap.getHeight() > screenWidth){
                maxScale = 1f;
            }else {
                maxScale = screenWidth* 1.0f/bitmap.getHeight();
            }
        }
    }

    /**
     * Needs an earlier draw with a bitmap, as center and bounds are set only in onDraw. Returns
     * the live imageMatrix, not a copy, so editing it moves the sticker.
     */
    public Matrix getCurMatrix() {
        centerX = center.x;
        centerY = center.y;

        snapshotBounds = new Rect();
        snapshotBounds.left = bounds.left;
        snapshotBounds.top = bounds.top;
        snapshotBounds.right = bounds.right;
        snapshotBounds.bottom = bounds.bottom;
        return imageMatrix;
    }

    /**
     * Base matrix, then rotation in degrees and scale about the frozen centerX/centerY, then the
     * shift last, so dx and dy are plain view pixels.
     */
    public void setPostScale(Matrix matrix, float postRotation,float scaleX,float scaleY,float dx, float dy){
        imageMatrix.set(matrix);
        imageMatrix.postRotate(postRotation, centerX, centerY);
        imageMatrix.postScale(scaleX,scaleY,centerX,centerY);
        imageMatrix.postTranslate(dx,dy);
        invalidate();
    }

    public void setNewMatrix(Matrix matrix, float dx, float dy) {
        imageMatrix.set(matrix);
        imageMatrix.postTranslate(dx,dy);
        invalidate();
    }

    /**
     * Shifts add up: (10, 0) then (5, 3) moves by (15, 3).
     */
    public void setTranslate(float dx, float dy) {
        imageMatrix.postTranslate(dx,dy);
        invalidate();
    }

    public StickerState fillStickerState(StickerState stickerState){
        //平移位置
        Float tansX = 0f;
        Float tansY = 0f;
        //缩放倍数
        Float rScale = 0f;
        //旋转角度
        Float rAngle = 0f;
        float[] values = new float[9];
        imageMatrix.getValues(values);

        tansX = values[2];
        tansY = values[5];
        Log.d(TAG, "tx : " + tansX + " ty : " + tansY);
        // Scale is the first column's length, exact for a uniform rotate-and-scale. Android puts
        // -sin in m1, so atan2(m1, m0) has the opposite sign to the matrix rotation: scale 2 at 30
        // degrees gives m0 1.732, m1 -1, m3 1, so rScale 2 and rAngle -30.
        rScale = (float) Math.sqrt(values[0] * values[0] + values[3] * values[3]);
        Log.d(TAG, "rScale : " + rScale);
        rAngle = (float) Math.round(Math.atan2(values[1], values[0]) * (180 / Math.PI));
        Log.d(TAG, "rAngle : " + rAngle);
        PointF point = new PointF();
        computeCenter(point);
        Log.d(TAG, " width  : " + bitmap.getWidth() * rScale + " height " + bitmap.getHeight() * rScale);
        float midX = point.x;
        float midY = point.y;
        Log.d(TAG, "midX : " + midX + " midY : " + midY);


        // Position and width are all fractions of screenWidth; a 200-px bitmap at scale 2 on a
        // 1080-px screen gives scaleX 0.370.
        stickerState.setX(midX / screenWidth);
        stickerState.setY(midY / screenWidth);
        stickerState.setRotation((float) Math.toRadians(rAngle));
        stickerState.setScaleX(bitmap.getWidth() * rScale / screenWidth);
        stickerState.setId(stickerId);
        if (mirrored){
            stickerState.setZIndex(1);
        }else {
            stickerState.setZIndex(2);
        }

        return stickerState;
    }

    /**
     * Corners go in perimeter order, top-left, top-right, bottom-right, bottom-left, which
     * isInsideQuad needs to pair sides; only the first pointer is tested.
     */
    private boolean hitTest(MotionEvent event){
        float[] imgValues = new float[9];
        imageMatrix.getValues(imgValues);

        float p0Left = imgValues[0] * 0 + imgValues[1] * 0 + imgValues[2];
        float p0Top = imgValues[3] * 0 + imgValues[4] * 0 + imgValues[5];

        float p1Right = imgValues[0] * bitmap.getWidth() + imgValues[1] * 0 + imgValues[2];
        float p1Top = imgValues[3] * bitmap.getWidth() + imgValues[4] * 0 + imgValues[5];

        float p2Left = imgValues[0] * 0 + imgValues[1] * bitmap.getHeight() + imgValues[2];
        float p2Bottom = imgValues[3] * 0 + imgValues[4] * bitmap.getHeight() + imgValues[5];

        float p3Right = imgValues[0] * bitmap.getWidth() + imgValues[1] * bitmap.getHeight() + imgValues[2];
        float p3Bottom = imgValues[3] * bitmap.getWidth() + imgValues[4] * bitmap.getHeight() + imgValues[5];

        float[] xs = new float[4];
        float[] ys = new float[4];

        xs[0] = p0Left;
        xs[1] = p1Right;
        xs[2] = p3Right;
        xs[3] = p2Left;

        ys[0] = p0Top;
        ys[1] = p1Top;
        ys[2] = p3Bottom;
        ys[3] = p2Bottom;

        return isInsideQuad(xs, ys, event.getX(0), event.getY(0));

    }

    // 点在四边形内时，四个三角形的面积之和等于四边形面积 (a * b)
    private boolean isInsideQuad(float[] xs, float[] ys, float x, float y) {
        // Heron's formula gives the triangles the point forms with each side; a*b is the area only
        // for a rectangle, which rotate-and-scale keeps. For a 4x2 rectangle and point (1,1) the
        // areas are 2+3+2+1 = 8, inside; for (5,1) they are 2+1+2+5 = 10, outside. The tolerance
        // is 0.5 square px.
        double a = Math.hypot(xs[0]-xs[1], ys[0]-ys[1]);
        double b = Math.hypot(xs[1]-xs[2], ys[1]-ys[2]);
        double c = Math.hypot(xs[3]-xs[2], ys[3]-ys[2]);
        double d = Math.hypot(xs[0]-xs[3], ys[0]-ys[3]);
        double p = Math.hypot(x - xs[0], y - ys[0]);
        double q = Math.hypot(x - xs[1], y - ys[1]);
        double r = Math.hypot(x - xs[2], y - ys[2]);
        double s = Math.hypot(x - xs[3], y - ys[3]);
        double S0 = (a + p + q)/2;
        double S1 = (b + q + r)/2;
        double S2 = (c + r + s)/2;
        double S3 = (d + s + p)/2;
        double sum = Math.sqrt((S0 - a) * S0 * (S0 - p) * (S0 - q))
                + Math.sqrt((S1 - b) * S1 * (S1 - q) * (S1 - r))
                + Math.sqrt((S2 - c) * S2 * (S2 - r) * (S2 - s))
                + Math.sqrt((S3 - d) * S3 * (S3 - s) * (S3 - p));
        double val = a * b - sum;
        return Math.abs(val) < 0.5;
    }

    /**
     * The diagonal midpoint is the image center even when rotated, and unlike onDraw's center it
     * is not rounded to whole pixels.
     */
    private void  computeCenter(PointF midPoint) {
        float[] imgValues = new float[9];
        imageMatrix.getValues(imgValues);

        float p0Left = imgValues[0] * 0 + imgValues[1] * 0 + imgValues[2];
        float p0Top = imgValues[3] * 0 + imgValues[4] * 0 + imgValues[5];

        float p3Right = imgValues[0] * bitmap.getWidth() + imgValues[1] * bitmap.getHeight() + imgValues[2];
        float p3Bottom = imgValues[3] * bitmap.getWidth() + imgValues[4] * bitmap.getHeight() + imgValues[5];


        midPoint.set((p0Left + p3Right) / 2,(p0Top + p3Bottom ) / 2);
    }
}
