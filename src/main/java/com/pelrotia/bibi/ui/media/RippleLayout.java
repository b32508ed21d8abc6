/*
 * Draws an expanding, fading ripple by adding repeatCount circles at the centre, each with three
 * endlessly repeating animators: scaleX and scaleY from 1 to maxScale, and alpha from 1 to 0. Each
 * circle starts delayStep later than the one before, so the circles trail one another, and a
 * single AnimatorSet plays them all. Setup runs in the constructor in a fixed order (attributes,
 * paint, size, circles) because each step reads values set by the step before. In the layout
 * editor setup is skipped. startRipple and stopRipple toggle the set, guarded by running.
 */
package com.pelrotia.bibi.ui.media;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.pelrotia.bibi.R;

import java.util.ArrayList;

public class RippleLayout extends RelativeLayout {

	/**
	 * In pixels: getDimension returns this default unchanged when the attribute is absent, which
	 * gives a 120 px circle.
	 */
	private static final int DEFAULT_RADIUS = 60;
	private static final int DEFAULT_DURATION_TIME = 3000;
	private static final float DEFAULT_SCALE = 4.0f;

	private static final int DEFAULT_FILL_TYPE = 0;

	private static final int DEFAULT_COLOR = Color.rgb(0x33, 0x99, 0xcc);

	private int rippleColor = DEFAULT_COLOR;

	/**
	 * initPaint resets this to 0 before initLayoutParams reads it, so the circle size comes from
	 * radius alone.
	 */
	float borderWidth = 0;

	private float radius = DEFAULT_RADIUS;

	/**
	 * duration, repeatCount and maxScale are read from XML attributes. Without them they keep the
	 * same defaults that readAttributes uses.
	 */
	private int duration = DEFAULT_DURATION_TIME;

	/**
	 * Number of circles, not of repeats, since every animator repeats without end. A value of 0
	 * makes calculateDelay divide by zero and throw ArithmeticException.
	 */
	private int repeatCount = REPEAT_COUNT;

	private float maxScale = DEFAULT_SCALE;

	/**
	 * A single params object shared by every circle: a square centred in this layout.
	 */
	private RelativeLayout.LayoutParams rippleParams;

	private boolean running = false;

	Paint paint = new Paint();

	private AnimatorSet animatorSet = new AnimatorSet();

	private ArrayList<Animator> animators = new ArrayList<Animator>();

	/**
	 * Start offset between consecutive circles in ms. With the defaults, 3000 / 2 = 1500, so
	 * circle 0 starts at once and circle 1 starts after 1500.
	 */
	private int delayStep;
	private static final int REPEAT_COUNT = 2;

	public RippleLayout(Context context) {
		super(context);
		init(context, null);
	}

	public RippleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public RippleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs){
		if (!isInEditMode()) {
			if (attrs != null) {
				readAttributes(context, attrs);
			}
			initPaint();
			initLayoutParams();
			createRipples();
		}
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleLayout);

		// attribute indices: color, border width, radius, duration, ripple count, scale
		rippleColor = typedArray.getColor(0, DEFAULT_COLOR);
		// getDimension converts dp or sp values from XML to pixels.
		borderWidth = typedArray.getDimension(1, 0);
		radius = typedArray.getDimension(2, DEFAULT_RADIUS);
		duration = typedArray.getInt(3, DEFAULT_DURATION_TIME);

		repeatCount = typedArray.getInt(4, REPEAT_COUNT);
		maxScale = typedArray.getFloat(5, DEFAULT_SCALE);

		typedArray.recycle();
	}

	/**
	 * Changes only the animators' own durations. delayStep and the set's duration keep their
	 * values from setup, so the stagger still follows the old duration.
	 */
	public void setRippleDuration(int duration){
		for (Animator animator : animators) {
			animator.setDuration(duration);
		}
	}

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		borderWidth = 0;
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(rippleColor);
	}

	public void setRippleColor(int color) {
		paint.setColor(color);
	}

	private void initLayoutParams() {
		int size = (int) ((radius + borderWidth) * 2);
		rippleParams = new RelativeLayout.LayoutParams(size, size);
		rippleParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
	}

	private void calculateDelay(){
		delayStep = duration / repeatCount;
	}

	/**
	 * Runs in the constructor, before any XML children are added, so the circles come first in
	 * child order and are drawn beneath those children.
	 */
	private void createRipples() {
		calculateDelay();
		initAnimatorSet();
		for (int i = 0; i < repeatCount; i++) {
			RippleCircleView rippleView = new RippleCircleView(this,getContext());
			addView(rippleView, rippleParams);
			addRippleAnimators(rippleView, i);
		}
		// playTogether starts every animator at once, so the stagger comes only from each
		// animator's start delay.
		animatorSet.playTogether(animators);
	}

	private void initAnimatorSet() {
		animatorSet.setDuration(duration);
		animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
	}

	/**
	 * All three animators of a circle share the same delay and duration, so the circle grows and
	 * fades in step.
	 */
	private void addRippleAnimators(RippleCircleView rippleView, int offset) {
		ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rippleView, "scaleX", 1.0f, maxScale);
		scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
		scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
		scaleXAnimator.setStartDelay(delayStep * offset);
		scaleXAnimator.setDuration(duration);
		animators.add(scaleXAnimator);
		ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rippleView, "scaleY", 1.0f, maxScale);
		scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
		scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
		scaleYAnimator.setStartDelay(delayStep * offset);
		scaleYAnimator.setDuration(duration);
		animators.add(scaleYAnimator);
		ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rippleView, "alpha", 1.0f, 0f);
		alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
		alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
		alphaAnimator.setDuration(duration);
		alphaAnimator.setStartDelay(delayStep * offset);
		animators.add(alphaAnimator);
	}

	public void startRipple() {
		// The running guard turns a second call into a no-op instead of restarting the set.
		if (!isRippling()) {
			showChildren();
			animatorSet.start();
			running = true;
		}
	}

	private void showChildren() {
		// Only RippleCircleView children are made visible, and other children keep their
		// visibility.
		for (int index = 0; index < getChildCount(); index++) {
			View child = getChildAt(index);
			if (child instanceof RippleCircleView) {
				child.setVisibility(View.VISIBLE);
			}
		}
	}

	public void stopRipple(){
		if(isRippling()){
			// Clearing running lets a later startRipple start the set again.
			animatorSet.end();
			running = false;
		}
	}

	public boolean isRippling(){
		return running;
	}

}
