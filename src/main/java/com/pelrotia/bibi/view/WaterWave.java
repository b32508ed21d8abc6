/*
 * Ripple touch effect drawn over a RelativeLayout. Touches arrive through a listener registered
 * with ChatSwipeLayout.GestureBridge, and each press or tap adds a Wave to a synchronized list. A
 * Handler message loop repeatedly calls flushState and invalidate while waves remain: it grows
 * each radius along an easing curve, fades waves after release and drops finished ones, and onDraw
 * paints each wave as a filled circle. updateEvent ignores every event until resetListener creates
 * the GestureDetector, which sends long presses to the chat activity or EventBus, turns taps into
 * larger up-waves and hides the keyboard on downward flings.
 */
package com.pelrotia.bibi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.media.core.utils.AppUtils;
import com.media.core.utils.DensityUtils;
import com.media.core.utils.DebugLog;
import com.media.core.utils.KeyboardUtils;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.c.PointWrapper;
import com.pelrotia.bibi.ui.chart.BaseChatActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Description:点击屏幕涟漪特效
 */
public class WaterWave extends RelativeLayout {

    /**
     * Starting alpha out of 255; flushState leaves alpha unchanged while a wave is still held, so
     * a held wave stays at this value.
     */
    private static final int MAX_ALPHA = 125;
    protected static final int FLUSH_ALL = -1;

    /**
     * xLast and yLast hold the down point; moves are measured from it to detect a drag.
     */
    float xLast, xDistance;
    float yLast, yDistance;
    /**
     * True when a wave is added to an empty list, so that add starts the handler loop; while it is
     * true, flushState keeps finished waves instead of removing them.
     */
    private boolean isStart = true;
    private boolean touched = false;
    private float maxRadio;
    GestureDetector longTapDetector;//长按拦截
    /**
     * Set by the bridge's interceptEvent and cleared on up or cancel, or by the next long press,
     * which it then swallows.
     */
    boolean interept;//长按是否拦截到事件
    ChatSwipeLayout.GestureBridge.GestureBridgeListener gestureBridgeListener = null;

    /**
     * GUI刷新机制的实现
     */
    Handler handler = new Handler() {

        // Message 0 is one animation step: advance every wave, redraw, then repost with no delay
        // while waves remain, so the loop stops once the list is empty.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    flushState();
                    invalidate();
                    if (waveList != null && waveList.size() > 0)
                        handler.sendEmptyMessageDelayed(0, 0);
                    break;
                default:
                    break;
            }
        }
    };

    List<Wave> waveList = Collections.synchronizedList(new ArrayList<Wave>());

    public WaterWave(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxRadio = DensityUtils.dpToPx(getContext(), 50.0f);
        gestureBridgeListener = new ChatSwipeLayout.GestureBridge.GestureBridgeListener() {
            @Override
            public void updateEvent(MotionEvent event) {
                DebugLog.debug("point count" + event.getPointerCount());
                // Multi-touch events are skipped entirely, as is everything before resetListener
                // builds the detector.
                if (event.getPointerCount() > 1 || longTapDetector == null)
                    return;
                // The detector sees each single-pointer event first, so tap, long-press and fling
                // detection run alongside the ripple handling.
                longTapDetector.onTouchEvent(event);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        addWave(event);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        // 判断滑动过程中是否超出有效区域
                        xDistance = Math.abs(x - xLast);
                        yDistance = Math.abs(y - yLast);
                        // 取消
                        if (xDistance > 20 || yDistance > 20) {
                            // Moving more than 20 on either axis from the down point, for example
                            // from (100,100) to (125,105), releases the waves as if the finger had
                            // lifted.
                            touchUp();
                        }
                        break;

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Up or cancel releases the waves and clears the intercept flag for the
                        // next gesture.
                        touchUp();
                        interept = false;
                        break;
                }
            }

            @Override
            public void interceptEvent() {
                // Drops all waves at once, redraws the empty view and posts a step; the raised
                // flag makes the coming long press be ignored.
                interept = true;
                waveList.clear();
                touchUp();
                invalidate();
                handler.sendEmptyMessage(0);
            }
        };
        ChatSwipeLayout.GestureBridge.getInstance().addListener(gestureBridgeListener);
    }

    /**
     * The bridge listener stays registered, but with no detector updateEvent returns early until
     * resetListener runs.
     */
    public void clearListener() {
        if (longTapDetector != null)
            longTapDetector = null;
    }

    public void resetListener() {
        // Registers again so events flow after onDetachedFromWindow removed the listener, then
        // builds a fresh detector.
        ChatSwipeLayout.GestureBridge.getInstance().addListener(gestureBridgeListener);
        longTapDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                Rect rect = new Rect();
                // x stays view-local while y is offset by the view's visible top: a press at
                // (40,200) in a view whose top is 300 reports (40,500).
                WaterWave.this.getGlobalVisibleRect(rect);
                if (!interept) {
                    if (AppUtils.getCurrentActivity() instanceof BaseChatActivity) {
                        ((BaseChatActivity) AppUtils.getCurrentActivity()).handleIdsUpdate(new int[]{(int)
                                e.getX(), rect.top + (int) e.getY()});
                    } else {
                        EventBus.getDefault().post(new PointWrapper(new android.graphics.Point((int) e.getX(), rect.top + (int) e.getY())));
                    }

                    // The waves are released 80 ms after the long press is handled, so the ripple
                    // then fades.
                    new android.os.Handler().postDelayed(new Runnable() {
                        public void run() {
                            touchUp();
                        }
                    }, 80);
                } else {
                    interept = false;
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A single tap adds a larger up-wave at the tap point; returning true marks the
                // tap as consumed.
                addUpWave(e);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent down, MotionEvent e, float velocityX, float velocityY) {
                // Positive velocityY is a downward fling, because Android's y axis grows downward;
                // returning false leaves the fling unconsumed.
                if (velocityY > 0) {
                    KeyboardUtils.hideKeyboard(AppUtils.getCurrentActivity());
                }
                return false;
            }
        });
    }


    /**
     * Released waves grow by 5 per step instead of 3 and begin fading in flushState.
     */
    final void touchUp() {
        touched = false;
        Iterator<Wave> iterator = waveList.iterator();
        while (iterator.hasNext()) {
            Wave wave = iterator.next();
            wave.touched = false;
        }
    }

    final void addWave(MotionEvent event) {
        xLast = event.getX();
        yLast = event.getY();
        Wave wave = new Wave(this);
        wave.touched = true;
        wave.radius = 0;
        wave.width = maxRadio;
        wave.alpha = MAX_ALPHA;
        wave.xDown = (int) event.getX();
        wave.yDown = (int) event.getY();
        wave.paint = initPaint(wave.alpha, wave.width * 2);
        // An empty list means no loop is running, so this add must post the first step.
        if (waveList.size() == 0)
            isStart = true;

        // Below Lollipop only the newest press wave is kept.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            waveList.clear();
        }
        waveList.add(wave);
        invalidate();

        if (isStart)
            handler.sendEmptyMessage(0);
    }

    public void addUpWave(MotionEvent event) {
        xLast = event.getX();
        yLast = event.getY();
        int maxHeight = DensityUtils.dpToPx(getContext(), 180);
        Wave wave = new Wave(this);
        wave.touched = true;
        wave.radius = 0;
        wave.width = maxRadio * 0.5f;
        wave.alpha = MAX_ALPHA;
        wave.isUpWave = true;
        // This overrides the width set above, so an up-wave's maximum radius is a quarter of the
        // 180 dp height with integer division: 540 gives 135.
        wave.width = maxHeight / 4;
        wave.xDown = (int) event.getX();
        wave.yDown = (int) event.getY();
        wave.paint = initPaint(wave.alpha, wave.width * 2);
        if (waveList.size() == 0)
            isStart = true;

        waveList.add(wave);
        invalidate();

        if (isStart)
            handler.sendEmptyMessage(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Waves are drawn in list order, so newer ones paint over older ones.
        for (int i = 0; i < waveList.size(); i++) {
            Wave wave = waveList.get(i);
            canvas.drawCircle(wave.xDown, wave.yDown, wave.radius, wave.paint);
        }
    }

    private Paint initPaint(int alpha, float strokeWidth) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);// 防止边缘的锯齿
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.water));
        // Alpha is applied after setColor because setColor replaces the alpha along with the
        // colour.
        paint.setAlpha(alpha);
        return paint;
    }

    //SineEaseInOut 缓动曲线：中间快，两边慢
    float SineEaseInOut(float ratio) {
        // Maps progress from 0 to 1 onto 0 to 1, slow at both ends: a ratio of 0.5 gives 0.5, and
        // 0.25 gives about 0.146.
        return (float) (0.5 * (1 - Math.cos(ratio * 3.1415926)));
    }


    final void flushState() {
        Wave wave;
        for (int index = 0; index < waveList.size(); index++) {
            wave = waveList.get(index);
            // Decrementing index after remove keeps the loop from skipping the wave that shifts
            // into this slot.
            if (!isStart && wave.isFinished) {
                waveList.remove(index--);
                wave.paint = null;
                continue;
            }
            // The first wave processed clears the flag, so later steps can remove finished waves.
            if (isStart)
                isStart = false;

            if (wave.isUpWave) {

            }
            if (!wave.touched)
                wave.radioIndex += 5;//手离开屏幕
            else
                wave.radioIndex += 3;

            // Capping progress at width keeps the ratio at most 1, which bounds both the radius
            // and the fade.
            if (wave.radioIndex > wave.width)
                wave.radioIndex = (int) wave.width;

            // A press wave of width 150 at progress 75 gets a ratio of 0.5 and radius 75; an
            // up-wave of width 135 at progress 9 has a fourth root near 0.508, so its radius is
            // about 68.6 and it opens quickly.
            wave.radius = (wave.isUpWave ? (float) Math.pow(wave.radioIndex / wave.width, 0.25)
                    : SineEaseInOut(wave.radioIndex / wave.width)) * wave.width;
            // Once released, ratio 0.0625 gives alpha 127; a width-150 wave released at progress 0
            // takes 30 steps of 5 to reach alpha 0.
            if (!wave.touched)
                wave.alpha = (int) ((1 - Math.pow(wave.radioIndex / wave.width, 0.25)) * 255);//保持是整型,使能达到255

            if (wave.alpha <= 0) {
                wave.alpha = 0;
                // A finished wave is removed on the next step, once isStart is false.
                wave.isFinished = true;
            }
            // The paint is updated in place because onDraw reuses each wave's paint.
            wave.paint.setAlpha(wave.alpha);
            wave.paint.setStrokeWidth(wave.width * 2);
        }
    }

    public void removeBridgeListener() {
        ChatSwipeLayout.GestureBridge.getInstance().removeListener(gestureBridgeListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching unregisters from the bridge and drops the detector; resetListener must run for
        // touches to produce ripples again.
        removeBridgeListener();
        longTapDetector = null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }
}
