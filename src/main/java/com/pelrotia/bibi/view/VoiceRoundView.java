/*
 * Pulsing rings for a recording indicator. Inflation adds view_voice_round into this frame and
 * binds five ring views. startAnimation gives four of the rings their own AnimatorSet, which fades
 * them in and out and scales them up, starting 400 ms apart, and hides the fifth. stopAnimation
 * only raises a shared flag. Each ring's listener reads that flag at its next repeat, hides the
 * ring and collapses its animator so the loop can end.
 */
package com.pelrotia.bibi.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.media.core.utils.DebugLog;
import com.i.core.utils.animation.AnimationUtil;
import com.pelrotia.bibi.R;

/**
 * Description:录音圆圈动画
 */
public class VoiceRoundView extends FrameLayout {
    @Bind(R.id.round1)
    View round1;
    @Bind(R.id.round2)
    View round2;
    @Bind(R.id.round3)
    View round3;
    @Bind(R.id.round4)
    View round4;
    @Bind(R.id.round5)
    View round5;

    Animation animation1;
    Animation animation2;
    Animation animation3;
    Animation animation4;
    Animation animation5;
    AnimatorSet set1;
    AnimatorSet set2;
    AnimatorSet set3;
    AnimatorSet set4;
    AnimatorSet set5;

    /**
     * Shared by every ring listener: while false, starting animators show their ring; once true,
     * the next repeat of each animator hides the ring and shortens it to zero.
     */
    public boolean isAnimationStop = false;

    public VoiceRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceRoundView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with a null root and then adding with MATCH_PARENT params makes the layout
        // fill this frame; binding must come after addView, because the rings only become children
        // here.
        addView(LayoutInflater.from(getContext()).inflate(R.layout.view_voice_round, null),
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this);
    }

    public void startAnimation() {
        // The stop flag is cleared before any set starts, so the new listeners show their rings;
        // the 400 ms steps spread the rings through the 1200 ms cycle.
        isAnimationStop = false;
        setAnimationStar(round1, 0);
        setAnimationStar(round2, 400);
        setAnimationStar(round3, 800);
        setAnimationStar(round4, 1200);
        round5.setVisibility(GONE);
    }


    public void stopAnimation() {
        DebugLog.debug("stopAnimation");
        isAnimationStop = true;
    }

    private void setAnimationStar(final View view, long delay) {
        // Listeners go on the child animators because they are the ones that repeat forever and
        // fire onAnimationRepeat.
        AnimatorSet animatorSet =
                voiceAnimation(view, delay);
        for (Animator animator : animatorSet.getChildAnimations()) {
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // voiceAnimation already set the ring's alpha to zero, so showing it here does
                    // not flash it at full opacity.
                    if (!isAnimationStop) {
                        view.setVisibility(VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Listeners are removed before cancel and end so that those calls don't
                    // re-enter this listener; the view is then handed to
                    // AnimationUtil.voiceEndAnimation.
                    animation.removeAllListeners();
                    animation.cancel();
                    animation.end();
                    AnimationUtil.voiceEndAnimation(view);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    animation.removeAllListeners();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    // Once stop is requested, a zero duration and zero repeat count let this
                    // animator finish instead of looping, which leads to the cleanup in
                    // onAnimationEnd.
                    if (isAnimationStop) {
                        view.setVisibility(INVISIBLE);
                        ((ObjectAnimator) animation).setDuration(0);
                        ((ObjectAnimator) animation).setRepeatCount(0);
                    }
                }
            });
        }
        animatorSet.start();
    }

    public AnimatorSet voiceAnimation(View view, long delay) {
        view.setAlpha(0);
        // The thirteen alpha keyframes over 1200 ms are 100 ms apart, so the ring brightens to 0.8
        // at 800 ms and fades to 0 at 1200 ms; the single-value scale animators grow from the
        // current scale to 1.46.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "alpha",
                new float[]{0.05f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.6f,0.4f,0.2f, 0.0f});
        animator1.setDuration(1200);
        animator1.setRepeatCount(ObjectAnimator.INFINITE);
        animator1.setRepeatMode(ObjectAnimator.INFINITE);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.46f});
        animator2.setDuration(1200);
        animator2.setRepeatCount(ObjectAnimator.INFINITE);
        animator2.setRepeatMode(ObjectAnimator.INFINITE);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.46f});
        animator4.setDuration(1200);
        animator4.setRepeatCount(ObjectAnimator.INFINITE);
        animator4.setRepeatMode(ObjectAnimator.INFINITE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator1).with(animator2).with(animator4);
        animatorSet.setStartDelay(delay);
        // AnimatorSet.setDuration overrides each child's duration, so all three run for 1200 ms,
        // while the start delay staggers the rings.
        animatorSet.setDuration(1200);
        return animatorSet;
    }


}
