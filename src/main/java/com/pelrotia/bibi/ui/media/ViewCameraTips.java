/*
 * Camera tip overlay with two text lines that move in through rebound springs. showTip blanks the
 * first line and springs the second in from the left or right edge toward the horizontal center.
 * showTwoTips springs the first line from 3 to 1 and posts SecondTipRunnable 100 ms later. The
 * spring and animator fields hold running animations: slideIn and slideOut cancel both before
 * starting, popIn drops only the stored spring, and slideAway stores the animator it starts.
 */
package com.pelrotia.bibi.ui.media;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import com.media.core.utils.DensityUtils;
import com.pelrotia.bibi.R;

public class ViewCameraTips extends RelativeLayout{
    public ViewCameraTips(Context context) {
        super(context);
    }

    public ViewCameraTips(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewCameraTips(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ViewCameraTips(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Bind(R.id.textView1)
    TextView textView1;
    @Bind(R.id.textView2)
    TextView textView2;
    Spring spring;
    ObjectAnimator animator;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The TextViews exist only after inflation, so the show methods must not run before this
        // binding.
        ButterKnife.bind(this);
    }

    public void showTip(String text, boolean out){
        textView1.setText("");
        textView2.setText(text);
        // The text starts fully transparent, and clearAnimation stops any view animation still
        // attached to it.
        textView2.setAlpha(0);
        textView2.clearAnimation();
        if (out) {
            slideOut(textView2);
        }else {
            slideIn(textView2);
        }
    }

    public void showTwoTips(String text1, String text2){
        textView1.setText(text1);
        textView2.setText(text2);
        textView1.setAlpha(0);
        textView2.setAlpha(0);
        popIn(textView1);

        // new Handler() binds to the calling thread's Looper, so showTwoTips must run on a thread
        // that has one, normally the UI thread.
        new Handler().postDelayed(new SecondTipRunnable(this), 100);
    }

    // Springs the view horizontally from the left edge to the center
    private void slideIn(final View view) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        if (spring != null) {
            spring.removeAllListeners();
            spring = null;
            view.clearAnimation();
        }

        // The vertical position is fixed at 150 dp from the top of this layout before the
        // horizontal spring starts.
        view.setY(DensityUtils.dpToPx(getContext(), 150));
        spring = SpringSystem.create().createSpring();
        spring.addListener(new SlideInSpringListener(this, view));

        spring.setCurrentValue(0);
        // The end value centers the view: with a 1080 px screen and a 200 px view it is 540 - 100
        // = 440. If the view has not been laid out yet, getWidth is 0 and the end becomes half the
        // screen width.
        spring.setEndValue(DensityUtils.getScreenWidth(getContext()) / 2 - view.getWidth() / 2);
    }

    // Springs the view horizontally from the right edge to the center
    private void slideOut(final View view) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        if (spring != null) {
            spring.removeAllListeners();
            spring = null;
            view.clearAnimation();
        }

        view.setY(DensityUtils.dpToPx(getContext(), 150));
        spring = SpringSystem.create().createSpring();
        spring.addListener(new SlideOutSpringListener(this, view));

        // Starting at the full screen width makes the view come from the right edge toward the
        // same center used by slideIn.
        spring.setCurrentValue(DensityUtils.getScreenWidth(getContext()));
        spring.setEndValue(DensityUtils.getScreenWidth(getContext()) / 2 - view.getWidth() / 2);
    }

    final void popIn(final View view) {

        // Unlike slideIn and slideOut, this leaves the animator field untouched.
        if (spring != null) {
            spring.removeAllListeners();
            spring = null;
            view.clearAnimation();
        }

        // This spring is kept in a local rather than in the field, so a later slideIn or slideOut
        // cannot remove its listener.
        Spring mSpring = SpringSystem.create().createSpring();
        mSpring.addListener(new PopInSpringListener(this, view));

        mSpring.setCurrentValue(3);
        mSpring.setEndValue(1);
    }

    public void slideAway(View view){
        // With four evenly spaced keyframes, the view holds still for the first two thirds of the
        // 500 ms (about 333 ms) and then moves up. For a top of 100 and a height of 50, it ends at
        // -150, just above the parent's top edge.
        animator = ObjectAnimator.ofFloat(view, "translationY", new float[]{0f, 0f, 0f, -(view.getTop()+ view.getHeight())}).
                setDuration(500);
        animator.start();
    }
}
