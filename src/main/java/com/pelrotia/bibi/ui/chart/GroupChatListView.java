/*
 * Adds a pull-up gesture to an auto-loading chat list. Once the list is at its end, dragging up
 * lifts bottomView from below the list toward the height from getMaxHeight, fading in the tip text
 * and scaling and tinting a spinning tip icon. On release, bottomView either springs back down
 * through cancelAnimation or blackHoleListener.onBlackHole is called; a long drag triggers flyUp
 * instead. The flags isAnimating, isFlying, isKeyboardShown and canScrollUp decide whether touches
 * drive the gesture or go to the list. setBottomView must be called first.
 */
package com.pelrotia.bibi.ui.chart;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.i.core.utils.LogUtils;
import com.media.core.utils.DensityUtils;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.view.listview.AutoLoadHeaderListView;

public class GroupChatListView extends AutoLoadHeaderListView {

    float springFromY;
    float springToY;
    float springValue;
    float springProgress;

    public GroupChatListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GroupChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupChatListView(Context context) {
        super(context);
    }

    boolean isAnimating = false;
    private boolean isFlying = false;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Below API 21 the view behaves as a plain list, and the gesture is never used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return super.onTouchEvent(ev);
        } else {
            // startY is recorded on every down event, even when the gesture is blocked, so a later
            // move has a starting point.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                startY = ev.getY();
                LogUtils.d("ACTION_DOWN :" + startY);
            }
            // The gesture engages only at the list end, with no animation running, no keyboard
            // shown and no fly already triggered during this touch.
            if (!canScrollUp() && !isAnimating && !isKeyboardShown && !isFlying) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startY = ev.getY();
                        LogUtils.d("ACTION_DOWN :" + startY);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The tip icon starts spinning on the first move; isRotating keeps it from
                        // restarting.
                        startBlackHoleRotate();
                        if (startY == -1f) {
                            startY = ev.getY();
                        } else {
                            // change is positive when the finger has moved up since startY;
                            // downward moves leave bottomView where it is.
                            float change = startY - ev.getY();
                            LogUtils.d("change:" + change + "+  ev.getY():" + ev.getY() + " getHeight:" + getHeight() + "setY:" + (getHeight() - change) + " bottomView.getHeight():" + bottomView.getHeight());
                            if (change > 0) {
                                // A fixedY of -1 means there is no anchor, so the base position is
                                // below the list by bottomView's own height.
                                float currentY = fixedY == -1 ? (getHeight() + bottomView.getHeight()) : fixedY;
                                // The drag is eased through a sine, so bottomView lags the finger
                                // and never rises more than range = getHeight() - getMaxHeight().
                                // Example: with range 825 and change 825, sin(0.7) * 825 gives
                                // about 531 px.
                                float moveOffset = (float) (Math.sin(change / (getHeight() - getMaxHeight()) * 0.7) * (getHeight() - getMaxHeight()));
                                currentY = currentY - moveOffset;
                                LogUtils.d("testbb:2->" + moveOffset);
                                // Flies once moveOffset passes 80% of range, that is sin(x) > 0.8,
                                // which needs change above about 1.32 × range (about 1093 px for a
                                // range of 825). isFlying then blocks the gesture until the finger
                                // lifts.
                                if (isNeedFly(moveOffset)) {
                                    LogUtils.d("isNeedFly: ontouch true ");
                                    flyUp();
                                    isFlying = true;
                                } else {
                                    bottomView.setY(currentY);
                                    setTipAlpha(currentY);
                                }
                            }

                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        LogUtils.d("ontouch ACTION_UP");
                        // Clears the drag state so the next touch starts fresh.
                        startY = -1f;
                        fixedY = -1;
                        isFlying = false;
                        // If bottomView is released more than 10 px below the top position, it
                        // springs back down; otherwise the listener is told the pull completed.
                        if (isBottomBeyondMax()) {
                            cancelAnimation();
                            LogUtils.d("ontouch ACTION_UP->cancelAnimation");
                        } else {
                            LogUtils.d("ontouch ACTION_UP->blackHoleListener");
                            if (blackHoleListener != null) {
                                blackHoleListener.onBlackHole();
                            }
                        }
                        break;
                    // Handled the same way as ACTION_UP.
                    case MotionEvent.ACTION_CANCEL:
                        LogUtils.d("ontouch ACTION_CANCEL");
                        startY = -1f;
                        fixedY = -1;
                        isFlying = false;
                        if (isBottomBeyondMax()) {
                            cancelAnimation();
                        } else {
                            if (blackHoleListener != null) {
                                blackHoleListener.onBlackHole();
                            }
                        }
                        break;
                }
                // The list also receives every event, so it can scroll back and handle item clicks.
                super.onTouchEvent(ev);
                return true;
            } else {
                LogUtils.d("不走ontouch了");
                // Clearing isFlying here lets the gesture engage again on the next touch after a
                // fly.
                if (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP) {
                    isFlying = false;
                }
                return super.onTouchEvent(ev);
            }
        }
    }

    /**
     * -1 means no starting point; the move branch then takes the current y as the start.
     */
    float startY = 0;

    private boolean isBottomBeyondMax() {
        // y is a top edge in list coordinates, so a larger value means lower on screen. The 10 px
        // slack counts a position just below the top as reached.
        float y = bottomView.getY() - 10;
        LogUtils.d("bottomView:" + y + "getMaxHeight:" + getMaxHeight());
        return y > getMaxHeight();
    }


    View bottomView;
    RelativeLayout blackHoleContainer;
    ImageView tipIcon;
    TextView tipText;

    /**
     * bottomView is the part that moves, blackHoleContainer will hold the animation frame, and the
     * tip text starts fully transparent.
     */
    public void setBottomView(View bottomView, RelativeLayout blackHoleContainer, TextView tipText) {
        this.bottomView = bottomView;
        this.blackHoleContainer = blackHoleContainer;
        this.tipText = tipText;

        // tipIcon must exist inside bottomView under R.id.iv_tip.
        tipIcon = (ImageView) bottomView.findViewById(R.id.iv_tip);

        int realHeight = (int) (DensityUtils.getScreenWidth(getContext()) * 1334 / 750f);

        tipText.setAlpha(0f);
    }

    boolean canScrollUp() {
        // The platform treats direction 0 like a positive direction, so this is true while content
        // remains further down. The gesture therefore starts only when the list is scrolled to its
        // end.
        return ViewCompat.canScrollVertically(this, 0);
    }


    boolean isRotating = false;

    private void startBlackHoleRotate() {
        LogUtils.d("blakholeRotate:" + isRotating);
        // resetState and cancelAnimation's immediate-finish branch clear isRotating, so the spin
        // can start again on the next drag.
        if (!isRotating) {
            LogUtils.d("blakholeRotate设置旋转");
            tipIcon.setVisibility(VISIBLE);
            Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_black_hole);
            tipIcon.clearAnimation();
            operatingAnim.setInterpolator(new LinearInterpolator());
            tipIcon.startAnimation(operatingAnim);
            isRotating = true;

        }

    }

    com.facebook.rebound.Spring cancelSpring;
    com.facebook.rebound.Spring moveSpring;

    boolean isCancelAnimating = false;

    boolean isFlyAnimating = false;

    /**
     * isAnimating is set before the re-entry check, so touches stay blocked even while an earlier
     * cancel is running. Listeners are removed from both old springs so that only the new
     * CancelSpringListener moves bottomView. The new spring runs from bottomView's current y to
     * getHeight().
     */
    public void cancelAnimation() {
        isAnimating = true;
        if (isCancelAnimating) {
            LogUtils.d("isCancelAnimationPlaying:" + isCancelAnimating);
            return;
        }
        isCancelAnimating = true;
        if (cancelSpring != null) {
            cancelSpring.removeAllListeners();
        }
        if (moveSpring != null) {
            moveSpring.removeAllListeners();
        }
        cancelSpring = com.facebook.rebound.SpringSystem.create().createSpring();

        cancelSpring.addListener(new com.pelrotia.bibi.ui.chart.CancelSpringListener(this));
        cancelSpring.setCurrentValue(bottomView.getY());
        cancelSpring.setEndValue(getHeight());
        // If bottomView is already at or below the list bottom, there is nothing to animate, so
        // the flags are cleared and the view is snapped into place at once.
        if ((int)bottomView.getY()>= getHeight()) {
            isAnimating = false;
            isCancelAnimating =false;
            if(blackHoleImage!=null){
                blackHoleImage.setVisibility(GONE);
            }
            bottomView.setY(getHeight());
            tipIcon.clearAnimation();
            isRotating = false;
            LogUtils.d("cancelAnimation------setCurrentValue:true");
        }


        LogUtils.d("cancelAnimation------setCurrentValue:" + bottomView.getY() + "    getHeight()" + getHeight());
    }

    /**
     * Follows the same pattern as cancelAnimation but springs to getMaxHeight through a
     * MoveSpringListener; only moveSpring's old listeners are removed.
     */
    public void flyUp() {
        isAnimating = true;
        if (isFlyAnimating) {
            return;
        }
        isFlyAnimating = true;
        if (moveSpring != null) {
            moveSpring.removeAllListeners();
        }
        moveSpring = com.facebook.rebound.SpringSystem.create().createSpring();
        moveSpring.addListener(new MoveSpringListener(this));

        moveSpring.setCurrentValue(bottomView.getY());
        moveSpring.setEndValue( getMaxHeight());
        // This is an exact float comparison, so the flags are cleared at once only when bottomView
        // already sits exactly at the top position.
        if (bottomView.getY() == getMaxHeight()) {
            isAnimating = false;

            isFlyAnimating =false;
            isRotating = false;

        }

    }

    float fixedY = -1;

    private boolean isNeedFly(float currentY) {


        // The argument carries the eased offset, so this ratio is offset / range; for example, 700
        // / 825 is about 0.85, which passes the 0.8 threshold.
        float current = (currentY) / (getHeight() - getMaxHeight());
        LogUtils.d("curentY:" + currentY + "   current:" + current + "   4/5:" + 3*1.0f /5);
        return current >0.8f;
    }

    public void setBlackHoleListener(BlackHoleListener blackHoleListener) {
        this.blackHoleListener = blackHoleListener;
    }

    BlackHoleAnimator blackHoleAnimator;

    /**
     * Rebuilds the image frame, blocks touches and clears isDismissed, then starts the animator
     * with a BlackHoleAnimationListener attached.
     */
    public void showBlackHole() {
        createBlackHoleView();
        isAnimating = true;
        tipIcon.setVisibility(VISIBLE);
        blackHoleImage.setVisibility(VISIBLE);
        isDismissed = false;
        blackHoleAnimator = BlackHoleAnimatorManager.getInstance().createAnimator(blackHoleImage, new BlackHoleAnimationListener(this));
        blackHoleAnimator.start();
    }

    ImageView blackHoleImage;
    FrameLayout blackHoleFrame;

    private void createBlackHoleView() {
        // The previous frame is removed first, so repeated calls do not stack frames in
        // blackHoleContainer.
        if (blackHoleImage != null) {
            blackHoleContainer.removeView(blackHoleFrame);
        }
        blackHoleImage = new ImageView(getContext());

        int realWidth = DensityUtils.getScreenWidth(getContext());
        // The image is as wide as the screen and 1334/750 of that tall, so a 1080 px width gives
        // 1920 px. It is pinned to the bottom of a frame that fills the container.
        int realHeight = (int) (realWidth * 1334 / 750f);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(realWidth, realHeight);

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        blackHoleFrame = new FrameLayout(getContext());
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(realWidth, realHeight);
        frameLayoutParams.gravity = Gravity.BOTTOM;
        blackHoleContainer.addView(blackHoleFrame, mLayoutParams);
        blackHoleFrame.addView(blackHoleImage, frameLayoutParams);

    }

    /**
     * When true, setTipAlpha hides the tip views. resetState sets it; showBlackHole and hiding the
     * keyboard clear it.
     */
    boolean isDismissed = false;

    /**
     * Returns the y that bottomView's top reaches when fully raised. Example: a screen width of
     * 1080 gives 1920, times 0.377316 is about 724.4, and half of a 200 px bottomView adds 100 for
     * 824.4. With an 1800 px list the result is (int) 975.6 = 975, so range is 825.
     */
    private int getMaxHeight() {
        int realHeight = (int) (DensityUtils.getScreenWidth(getContext()) * 1334 / 750f);
        double wrapperHeight = realHeight * 0.377316 + getBlackHoleIconHeight();
        return (int) (getHeight() - wrapperHeight);
    }

    BlackHoleListener blackHoleListener;

    private int getBlackHoleIconHeight() {
        return bottomView.getHeight() / 2;
    }

    boolean pendingFly = false;



    /**
     * Maps currentY to current = (currentY - max) / (getHeight() - max), which is 0 at the top
     * position and 1 at the list bottom. The tip text gets alpha 1 - current. Example: max 975,
     * height 1800 and y 1387.5 give current 0.5, alpha 0.5 and an icon scale of 0.5; the scale
     * stops shrinking at 0.4 once current passes 0.6.
     */
    final void setTipAlpha(float currentY) {
        if (isDismissed) {
            tipText.setVisibility(GONE);
            tipIcon.setVisibility(GONE);
            isAnimating = false;
            return;
        }
        tipIcon.setVisibility(VISIBLE);
        if (currentY <= getMaxHeight()) {
            tipText.setAlpha(1f);
            tipText.setVisibility(VISIBLE);
        } else if (currentY >= getHeight()) {
            tipText.setAlpha(0f);
            tipText.setVisibility(GONE);
        } else {
            float current = (currentY - getMaxHeight()) * 100 / (getHeight() - getMaxHeight()) / 100f;
            tipText.setAlpha(1 - current);
            tipText.setVisibility(VISIBLE);
            // The icon is sized to 53 dp × current only while it has no layout params; after that,
            // only its scale and tint change.
            if (tipIcon.getLayoutParams() == null) {
                RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(getContext(), 53 * current), DensityUtils.dpToPx(getContext(), 53 * current));
                mLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                tipIcon.setLayoutParams(mLayoutParams);
            } else {
                if (1 - current < 0.4f) {
                    tipIcon.setScaleX(0.4f);
                    tipIcon.setScaleY(0.4f);
                } else {
                    tipIcon.setScaleX(1 - current);
                    tipIcon.setScaleY(1 - current);
                }

                // The tint goes from lite_blue at the top position toward link_text_material_light
                // near the list bottom.
                int currentColor = blendColor(current, getResources().getColor(R.color.lite_blue), getResources().getColor(R.color.link_text_material_light));
                Drawable drawable = tintDrawable(getResources().getDrawable(R.drawable.black_hole_tip_icon), currentColor);
                tipIcon.setImageDrawable(drawable);
            }
        }
    }

    /**
     * Detaches the spring listeners so no running spring moves bottomView, snaps it to the list
     * bottom, hides the tips, clears every animation and drag flag and removes the frame.
     * isDismissed becomes true, so later setTipAlpha calls keep the tips hidden until
     * showBlackHole or setKeyBoardIsShow(false).
     */
    public void resetState() {
        if (cancelSpring != null) {
            cancelSpring.removeAllListeners();
        }
        if (moveSpring != null) {
            moveSpring.removeAllListeners();
        }
        startY = -1;
        isDismissed = true;
        bottomView.setY(getHeight());
        tipText.setVisibility(GONE);
        isAnimating = false;
        isRotating = false;
        isFlying = false;
        tipIcon.clearAnimation();
        tipIcon.setVisibility(GONE);
        if (blackHoleFrame != null) {
            blackHoleContainer.removeView(blackHoleFrame);
            blackHoleFrame.setVisibility(GONE);
        }

        isCancelAnimating = false;
        isFlyAnimating = false;
    }

    private Drawable tintDrawable(Drawable drawable, int colors) {
        assert drawable != null;
        // mutate gives this drawable its own state, so the colour filter does not tint other users
        // of the same resource. SRC_IN keeps the shape's alpha and replaces its colour.
        final Drawable wrappedDrawable = drawable.mutate();
        wrappedDrawable.setColorFilter(colors, PorterDuff.Mode.SRC_IN);

        LogUtils.d("");
        return wrappedDrawable;
    }


    /**
     * startValue and endValue must be boxed Integer colours, or the casts throw. Example: ratio
     * 0.5 from 0xFF0000FF to 0xFFFF0000 gives R = 127 and B = 255 + (int) -127.5 = 128, so the
     * result is 0xFF7F0080. ratio must stay within 0..1, or the channels spill into each other.
     */
    public int blendColor(float ratio, Object startValue, Object endValue) {

        int startA = (((int) startValue) >> 24) & 0xff;
        int startR = (((int) startValue) >> 16) & 0xff;
        int startG = (((int) startValue) >> 8) & 0xff;
        int startB = ((int) startValue) & 0xff;

        int endA = (((int) endValue) >> 24) & 0xff;
        int endR = (((int) endValue) >> 16) & 0xff;
        int endG = (((int) endValue) >> 8) & 0xff;
        int endB = (((int) endValue)) & 0xff;

        // linear interpolation of each ARGB channel
        int a = startA + (int) (ratio * (endA - startA));
        int r = startR + (int) (ratio * (endR - startR));
        int g = startG + (int) (ratio * (endG - startG));
        int b = startB + (int) (ratio * (endB - startB));

        return a << 24 | r << 16 | g << 8 | b;
    }

    private boolean isKeyboardShown = false;

    /**
     * While the keyboard is shown, the pull gesture is off. Hiding the keyboard also clears
     * isDismissed, so the tips can show again.
     */
    public void setKeyBoardIsShow(boolean isshow) {
        isKeyboardShown = isshow;
        if (!isshow) {
            isDismissed = false;
        }
    }
}
