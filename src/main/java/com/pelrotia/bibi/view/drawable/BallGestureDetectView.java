/*
 * Lets the user drag one child view around inside a RelativeLayout and springs it back to where it
 * started. setDragView must run before any touch arrives, because onTouchEvent dereferences btn.
 * It also records originX and originY, the home position that every gesture returns to. Each touch
 * goes to btn, to a GestureDetector whose confirmed single tap snaps btn home at once, and to the
 * drag logic. On release, a Rebound spring slides btn from where it was dropped back home along a
 * straight line.
 */
package com.pelrotia.bibi.view.drawable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import com.media.core.utils.DebugLog;
import com.media.core.utils.DensityUtils;

//检测手势
public class BallGestureDetectView extends RelativeLayout {

    TouchDownListener touchDownListener;
    public TouchDownListener getTouchDownListener() {
        return touchDownListener;
    }

    public void setTouchDownListener(TouchDownListener touchDownListener) {
        this.touchDownListener = touchDownListener;
    }

    View.OnClickListener clickListener = null;
    float touchStartX = 0;
    float touchStartY = 0;

    GestureDetector gestureDetector;
    View btn;

    float originX;
    float originY;
    float xDistance, yDistance ;
    Spring spring ;

    public BallGestureDetectView(Context context) {
        super(context);
        initGestureDetector(context);
    }

    public BallGestureDetectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector(context);
    }

    public BallGestureDetectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGestureDetector(context);
    }

    /**
     * Called from every constructor so the detector exists before any touch event; a confirmed
     * single tap puts btn straight back at its recorded origin.
     */
    private void initGestureDetector(Context ctx){
        gestureDetector = new GestureDetector(ctx, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                btn.setY(originY);
                btn.setX(originX);
                return true;
            }
        });
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        DebugLog.debug("onInterceptTouchEvent");
        // Stops ancestors from taking over the gesture, while returning false still lets children
        // receive it as usual.
        getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        btn.onTouchEvent(ev);//把touch事件传给子来处理。
        gestureDetector.onTouchEvent(ev);

        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // A new touch detaches the listener of any running spring, so the previous return
                // animation stops moving btn before dragging begins.
                if(spring != null){
                    spring.removeAllListeners();
                    spring = null;
                }
                if(touchDownListener != null){
                    touchDownListener.onTouchDown();
                }
                touchStartX = ev.getX();
                touchStartY = ev.getY();
                DebugLog.debug("1onTouchEvent" + ev.getX() + "y  " + ev.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getX();
                float currentY = ev.getY();

                // Movement under 20dp on both axes is treated as a tap and btn stays put. Example
                // at density 2 (40px): starting at x=50, reaching x=90 leaves btn still, while
                // x=91 places it at originX+41.
                xDistance = Math.abs(currentX - touchStartX);
                yDistance = Math.abs(currentY - touchStartY);

                //如果位移偏差不大，不认为是滑动（点击事件）；否则认为有位移，跟随手指移动
                if(xDistance > DensityUtils.dpToPx(getContext(), 20.0F) || yDistance > DensityUtils.dpToPx(getContext(), 20.0F)){
                    float distanceXMove = touchStartX - ev.getX();
                    float distanceYMove = touchStartY - ev.getY();
                    // btn is placed at its origin plus the finger's offset from the touch-down
                    // point, not shifted from wherever it currently sits.
                    btn.setX(originX -  distanceXMove);
                    btn.setY(originY -  distanceYMove);
                }
                DebugLog.debug("2onTouchEvent" + ev.getX() + "y  " + ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel animates btn home from its current spot.
                playEndAnimation(btn.getX(), btn.getY());
                DebugLog.debug("3onTouchEvent" + ev.getX() + "y  " + ev.getY());
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * The position read here becomes the home point that taps and spring-backs return to, so it
     * holds whatever X/Y btn has at the moment of this call.
     */
    public void setDragView(View btn) {
        this.btn = btn;
        originX = this.btn.getX();
        originY = this.btn.getY();
    }

    //downX手离开屏幕时，球的x坐标 downY手离开屏幕时，球的y坐标
    private void playEndAnimation(float downX, float downY) {
        final float targetX = downX;
        final float targetY = downY;
        // Nothing to animate when btn is already home, and the spring field is left untouched.
        if (targetX == originX && targetY == originY) {
            return;
        }
        spring = SpringSystem.create().createSpring();
        spring.addListener(new SimpleSpringListener() {

            @Override
            public void onSpringUpdate(Spring spring) {
                // fraction moves from 0 toward 1 as the spring runs; e.g. dropped at (100,200)
                // with origin (0,0), a fraction of 0.5 gives (50,100).
                double value = spring.getCurrentValue();
                float fraction = (float) value;
                //沿起点到原位置的直线计算x、y坐标
                float x = targetX + (originX - targetX) * fraction;
                float y = targetY + (originY - targetY) * fraction;
                btn.setY(y);
                btn.setX(x);
            }
        });
        // Starting at 0 with an end value of 1 sets the spring moving from the drop point toward
        // the origin.
        spring.setCurrentValue(0);
        spring.setEndValue(1);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    /**
     * Lets a caller react at the start of every touch sequence, before the touch-down position is
     * recorded.
     */
    public interface TouchDownListener{
        void onTouchDown();
    }

}
