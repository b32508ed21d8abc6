/*
 * Static helpers that animate Android views in three styles: classic view Animations, property
 * ObjectAnimators, and rebound Springs that set scale and alpha on each update. Some methods
 * return an animation for the caller to start; the others start it on the view themselves. The
 * methods share no state. focusView leads into blink once its spring comes to rest. The no-speed
 * shakeView calls the speed overload with 1.
 */
package com.i.core.utils.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import com.media.core.utils.DebugLog;

public class AnimationUtil {

	/**
	 * Grows from nothing to full size around the view's centre over 300 ms and keeps the end
	 * state. It is returned unstarted.
	 */
	public static Animation bumpOutAnimation() {
		ScaleAnimation scaleout = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleout.setDuration(300);
		scaleout.setFillAfter(true);
		scaleout.setInterpolator(new ZKInterpolator("BackEaseOut"));

		return scaleout;
	}

	/**
	 * Fades the view out over 300 ms and keeps it transparent after the fade.
	 */
	public static void hiddenAlphaAnimation(final View top) {
		AlphaAnimation animation = new AlphaAnimation(1f, 0f);
		animation.setDuration(300);
		animation.setStartTime(300);
		animation.setFillAfter(true);
		top.startAnimation(animation);
	}

	/**
	 * Same fade-out, with a listener so the caller can act, for example hide the view, when the
	 * fade ends.
	 */
	public static void hiddenAlphaAnimation(final View top, AnimationListener l) {
		AlphaAnimation animation = new AlphaAnimation(1f, 0f);
		animation.setDuration(300);
		animation.setStartTime(300);
		animation.setFillAfter(true);
		animation.setAnimationListener(l);
		top.startAnimation(animation);
	}

	/**
	 * Fades the view in over 300 ms and keeps it opaque after the fade.
	 */
	public static void showAlphaAnimation(final View top) {
		AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(300);
		animation.setStartTime(300);
		animation.setFillAfter(true);
		top.startAnimation(animation);
	}

	public static void showAlphaAnimation(final View top, AnimationListener l) {
		AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(300);
		animation.setStartTime(300);
		animation.setFillAfter(true);
		animation.setAnimationListener(l);
		top.startAnimation(animation);
	}

	/**
	 * Both fades use the named ease. The set's 600 ms duration is pushed to its children, and the
	 * set repeats forever. It is returned unstarted.
	 */
	public static Animation twinklingAnimation(String easeType) {
		AlphaAnimation animation = new AlphaAnimation(0f, 1f);
		animation.setDuration(300);
		animation.setFillAfter(true);
		animation.setInterpolator(new ZKInterpolator(easeType));
		AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
		animation1.setDuration(300);
		animation1.setStartTime(300);
		animation1.setFillAfter(true);
		animation1.setInterpolator(new ZKInterpolator(easeType));
		ScaleAnimation scale = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f,
				Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT,
				0.5f);
		AnimationSet powerAlphaAnm = new AnimationSet(true);
		powerAlphaAnm.addAnimation(animation);
		powerAlphaAnm.addAnimation(animation1);
		powerAlphaAnm.setDuration(600);
		powerAlphaAnm.setRepeatCount(Animation.INFINITE);
		powerAlphaAnm.setFillAfter(true);
		powerAlphaAnm.setFillEnabled(true);
		return powerAlphaAnm;
	}

	/**
	 * Pulses the view with a fade from 1 to 0.3 and a growth to 2.6 times its size around its
	 * centre. Each cycle lasts 900 ms and repeats forever. It is returned unstarted.
	 */
	public static Animation liveingAnimation() {
		 AlphaAnimation scale = new AlphaAnimation(1f,0.3f);
		 scale.setDuration(900);
		 scale.setRepeatCount(Animation.INFINITE);

		ScaleAnimation scale2 = new ScaleAnimation(1.0f, 2.6f, 1.0f, 2.6f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scale2.setRepeatCount(Animation.INFINITE); 
		
		AnimationSet powerAlphaAnm = new AnimationSet(true);
		powerAlphaAnm.addAnimation(scale);
		powerAlphaAnm.addAnimation(scale2); 
		powerAlphaAnm.setDuration(900);
		powerAlphaAnm.setRepeatCount(Animation.INFINITE);
		return powerAlphaAnm;
	}

	/**
	 * Offsets are absolute pixels relative to the view's laid-out position. The view stays at toX
	 * after the animation ends.
	 */
	public static Animation translateXAnimation(int startX, int toX,
			int duration, String easeType) {
		TranslateAnimation animation = new TranslateAnimation(startX, toX, 0, 0);
		animation.setDuration(duration);
		animation.setFillAfter(true);
		animation.setInterpolator(new ZKInterpolator(easeType));
		return animation;
	}
	
	/**
	 * 只改变Y
	 */
	public static Animation translateYAnimation(int startY, int toY,
												int duration, String easeType) {
		// The X delta stays 0; the view moves from startY to toY pixels and stays there.
		TranslateAnimation animation = new TranslateAnimation(0, 0, startY, toY);
		animation.setDuration(duration);
		animation.setFillAfter(true);
		animation.setInterpolator(new ZKInterpolator(easeType));
		return animation;
	}

	/**
	 * 放大成效
	 * 
	 */
	public static void bumpOutView(final View view) {
        // Each call builds its own SpringSystem. The spring starts at 0 and heads to 1, and the
        // scale follows its value, so the view can pass full size before it settles at 1.
        Spring spring = SpringSystem.create().createSpring();
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float value = (float) spring.getCurrentValue();
                float scale = 1f * value;
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        });
        spring.setEndValue(1.0);
	}

	/**
	 * 聚焦时的动画效果 聚焦->缩放->模糊
	 */
	public static void focusView(final View view) {
		// Clears any running view Animation so it does not overlay the spring's scale and alpha
		// changes.
		view.clearAnimation();
		Spring spring = SpringSystem.create().createSpring();
		spring.getSpringConfig();
		spring.addListener(new SimpleSpringListener() {
			@Override
			public void onSpringUpdate(Spring spring) {
				float value = (float) spring.getCurrentValue();
				view.setScaleX(value);
				view.setScaleY(value);
				view.setAlpha(2f - value);
			}

			@Override
			public void onSpringAtRest(Spring spring) {
				super.onSpringAtRest(spring);
				DebugLog.debug("Sping"+spring.getCurrentValue());
				blink(view);
			}
		});
		// The spring runs from 2 to 1, so the view shrinks from double size while alpha = 2 −
		// value rises from 0 to 1. For example, at value 1.5 the scale is 1.5 and alpha 0.5.
		spring.setCurrentValue(2f);
		spring.setEndValue(1.0);
	}

	/**
	 * 图标抖动
	 */
	public static void shakeView(final View view) {
		shakeView(view, 1f);
	}

	/**
	 * Flickers the alpha through 0.5, 1, 0.5, 1 over 1200 ms and ends at 0, so the view is left
	 * invisible.
	 */
	public static void blink(final View view) {
		ObjectAnimator a = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f,
				0.5f, 1f, 0f);
		a.setDuration(1200);
		a.start();
	}

	public static ObjectAnimator voiceAnimation(final View view, long startTime) {
		// Alpha is set to 0 first, so the view stays hidden during the start delay.
		view.setAlpha(0f);
		ObjectAnimator a = ObjectAnimator.ofFloat(view, "alpha", 0.4f, 0.8f,
				1f, 0.1f);
		a.setDuration(1200);
		a.setRepeatCount(ObjectAnimator.INFINITE);
		a.setRepeatMode(ObjectAnimator.RESTART);

		ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1.7f);
		animatorX.setDuration(1200);
		animatorX.setRepeatCount(ObjectAnimator.INFINITE);
		animatorX.setRepeatMode(ObjectAnimator.RESTART);

		ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1.7f);
		animatorY.setDuration(1200);
		animatorY.setRepeatCount(ObjectAnimator.INFINITE);
		animatorY.setRepeatMode(ObjectAnimator.RESTART);

		AnimatorSet animatorSet = new AnimatorSet();
		// Alpha and both scales, from the current scale up to 1.7, restart together every 1200 ms,
		// after startTime ms of delay.
		animatorSet.play(a).with(animatorX).with(animatorY);
		animatorSet.setStartDelay(startTime);
		animatorSet.setDuration(1200);
		animatorSet.start();

		// Only the alpha animator is returned; the scale animators stay reachable only through the
		// set.
		return a;
	}

	/**
	 * Zero-duration animators snap the view to alpha 0 and scale 1 straight away, the state a
	 * voiceAnimation view is reset to.
	 */
	public static AnimatorSet voiceEndAnimation(final View view) {
		ObjectAnimator animatorA = ObjectAnimator.ofFloat(view, "alpha", 0f);
		animatorA.setDuration(0);
		animatorA.setRepeatMode(ObjectAnimator.INFINITE);

		ObjectAnimator animatorX = ObjectAnimator
				.ofFloat(view, "scaleX", 1.0f);
		animatorX.setDuration(0);
		animatorX.setRepeatMode(ObjectAnimator.INFINITE);

		ObjectAnimator animatorY = ObjectAnimator
				.ofFloat(view, "scaleY", 1.0f);
		animatorY.setDuration(0);
		animatorY.setRepeatMode(ObjectAnimator.INFINITE);

		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(animatorA).with(animatorX).with(animatorY);
		animatorSet.setDuration(0);
		animatorSet.start();
		return animatorSet;
	}

	/**
	 * 图标抖动
	 */
	public static void shakeView(final View view, float speed) {

		// Keyframes are scaled by speed; speed 2 swings ±50, ±50, ±30, ±12 px, and the view
		// returns to 0 at the end of 500 ms.
		ObjectAnimator a = ObjectAnimator.ofFloat(view, "translationX", 0f,
				25f * speed, -25f * speed, 25f * speed, -25f * speed,
				15f * speed, -15f * speed, 6f * speed, -6f * speed, 0f);

		a.setDuration(500);
		a.start();
	}

	/**
	 * 动画： 中->上 中->下果冻摇晃效果
	 */
	public static void jellyView(final View view) {
		// X grows from 0.8 and Y from 0, with the pivot at 80% of the width and at the bottom
		// edge, so the view grows upward from its base.
		ScaleAnimation scaleout = new ScaleAnimation(0.8f, 1, 0f, 1f,
				Animation.RELATIVE_TO_SELF, 0.8f, Animation.RELATIVE_TO_SELF, 1f);
		scaleout.setDuration(300);
		scaleout.setFillAfter(true);
		scaleout.setInterpolator(new ZKInterpolator("HalfBounceEaseOut"));

		view.startAnimation(scaleout);
	}

	public static void bumpInView(final View popup,
						   AnimationListener animationListener,String inTime) {
		// inTime is the ease name used for the shrink.
		ScaleAnimation hiddenScale = new ScaleAnimation(1, 0.0f, 1f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		AlphaAnimation animation = new AlphaAnimation(1f, 0f);

		hiddenScale.setFillAfter(true);
		hiddenScale.setInterpolator(new ZKInterpolator(inTime));

		AnimationSet powerAlphaAnm = new AnimationSet(true);
		powerAlphaAnm.addAnimation(hiddenScale);
		powerAlphaAnm.addAnimation(animation);
		// The view shrinks to nothing and fades out over 200 ms. Because fillAfter is false on the
		// set, the view reverts once it ends, so the listener usually hides it.
		powerAlphaAnm.setDuration(200);
		powerAlphaAnm.setFillAfter(false);

		powerAlphaAnm.setAnimationListener(animationListener);

		popup.startAnimation(powerAlphaAnm);
	}

	public static void bumpInView(final View view) {

        Spring spring = SpringSystem.create().createSpring();
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float value = (float) spring.getCurrentValue();
                // The spring goes from 0 to 1, so the scale goes from 1 down to 0.
                float scale = 1f - value * 1f;
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        });
        spring.setEndValue(1.0);
	}

	public static void bumpInView(final View view,
			final AnimationListener animationListener) {
        Spring spring = SpringSystem.create().createSpring();
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float value = (float) spring.getCurrentValue();
                float scale = 1f - value * 1f;
                view.setScaleX(scale);
                view.setScaleY(scale);
            }

            @Override
            public void onSpringAtRest(Spring spring) {
                if (animationListener != null) {
                    // The listener receives null instead of an Animation, so it must not use its
                    // argument.
                    animationListener.onAnimationEnd(null);
                }
            }
        });
        spring.setEndValue(1.0);
	}

	public static void bumpInViewAndScale(final View view,
			final AnimationListener animationListener) {
        Spring spring = SpringSystem.create().createSpring();
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float value = (float) spring.getCurrentValue();
                float scale = 1f - value * 1f;
                view.setScaleX(scale);
                view.setScaleY(scale);
                // Alpha follows the scale, so the view fades out as it shrinks.
                view.setAlpha(scale);
            }

            @Override
            public void onSpringAtRest(Spring spring) {
                if (animationListener != null) {
                    animationListener.onAnimationEnd(null);
                }
            }
        });
        spring.setEndValue(1.0);
	}

	public static void bumpOutAndIn(final View top,
			AnimationListener animationListener) {
		ScaleAnimation showScale = new ScaleAnimation(0, 1.0f, 0, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		AlphaAnimation showAlpha = new AlphaAnimation(0f, 1f);
		showScale.setInterpolator(new ZKInterpolator("BackEaseOut"));
		showAlpha.setInterpolator(new ZKInterpolator("BackEaseOut"));
		showScale.setStartTime(0);
		showScale.setDuration(330);
		showAlpha.setStartTime(0);
		showAlpha.setDuration(330);

		ScaleAnimation hiddenScale = new ScaleAnimation(1, 0.0f, 1f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);

		AlphaAnimation hiddenAlpha = new AlphaAnimation(1f, 0f);
		// The hide phase shrinks and fades the view back out, starting 630 ms in, after it has
		// grown and faded in.
		hiddenScale.setStartOffset(630);
		hiddenScale.setDuration(330);
		hiddenAlpha.setStartOffset(630);
		hiddenAlpha.setDuration(330);

		AnimationSet powerAlphaAnm = new AnimationSet(true);
		powerAlphaAnm.addAnimation(showScale);
		powerAlphaAnm.addAnimation(hiddenScale);

		powerAlphaAnm.addAnimation(showAlpha);
		powerAlphaAnm.addAnimation(hiddenAlpha);

		powerAlphaAnm.setDuration(1330);
		// No fill after the end, so the view returns to its normal state when the listener is told
		// the animation has ended.
		powerAlphaAnm.setFillAfter(false);

		powerAlphaAnm.setAnimationListener(animationListener);

		top.startAnimation(powerAlphaAnm);
	}

	public static void collapse(final View view, AnimationListener listener) {
		// The measured size is read once at the start, so the view must already be laid out;
		// otherwise both values are 0 and nothing moves.
		final int initialHeight = view.getMeasuredHeight();

		final int initialWidth = view.getMeasuredWidth();

		Animation anim = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime,
					Transformation t) {
				// On the last frame the view is set to GONE instead of being given a height of 0.
				if (interpolatedTime == 1) {
					view.setVisibility(View.GONE);
				} else {
					// For a height of 200, at t = 0.25 the height is 150 and the view slides left
					// by a quarter of its width.
					view.getLayoutParams().height = initialHeight
							- (int) (initialHeight * interpolatedTime);
					view.setX(-(int) (initialWidth * interpolatedTime));
					view.requestLayout();
				}
			}

			@Override
			public boolean willChangeBounds() {
				// Reports that layout bounds change, since the height is set on every frame.
				return true;
			}
		};

		if (listener != null) {
			anim.setAnimationListener(listener);
		}

		anim.setDuration(300);
		view.startAnimation(anim);
	}
	
	/**
	 * 折叠至上边
	 * @param view
	 * @param listener
	 */
	public static void collapseToTop(final View view, AnimationListener listener) {
		// Only the height shrinks, so the view folds toward its top edge.
		final int initialHeight = view.getMeasuredHeight();

		Animation anim = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime,
					Transformation t) {
				if (interpolatedTime == 1) {
					view.setVisibility(View.GONE);
				} else {
					view.getLayoutParams().height = initialHeight
							- (int) (initialHeight * interpolatedTime);
					view.requestLayout();
				}
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};

		if (listener != null) {
			anim.setAnimationListener(listener);
		}

		anim.setDuration(300);
		view.startAnimation(anim);
	}

	public static void expandToBottom(final View view, final int targetHeight,
			AnimationListener listener) {
		// Made VISIBLE first so the growing height can be laid out and drawn.
		view.setVisibility(View.VISIBLE);
		Animation anim = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime,
					Transformation t) {
				// The height grows linearly; a target of 400 gives 200 at t = 0.5 and ends exactly
				// at 400.
				view.getLayoutParams().height = (int) (targetHeight * interpolatedTime);
				view.requestLayout();
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};
		if (listener != null) {
			anim.setAnimationListener(listener);
		}
		anim.setDuration(300);
		view.startAnimation(anim);
	}

}
