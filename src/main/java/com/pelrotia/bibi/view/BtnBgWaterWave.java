/*
 * Draws expanding, fading circles near the bottom-right corner of this layout for touches passed
 * in through processTouchEvent. A press adds a Wave to waveList and may start an animation loop by
 * sending message 0 to handler. Each message runs flushState to advance every wave, then redraws
 * and relayouts, and sends itself again while waveList is not empty. Waves grow while the finger
 * is down and shrink and fade after up or cancel. onDraw paints each wave with its own Paint.
 */
package com.pelrotia.bibi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.i.core.utils.LogUtils;
import com.media.core.utils.DensityUtils;
import com.pelrotia.bibi.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class BtnBgWaterWave extends RelativeLayout {
	/**
	 * addWave starts the loop only while this is set, and flushState clears it on the first wave
	 * it steps.
	 */
	private boolean isStart = true;
	protected static final int FLUSH_ALL = -1;
	private static final int MAX_ALPHA = 125;
	private boolean touched = false;
	private int paintColor = getResources().getColor(R.color.color_blue);
	/**
	 * Alpha of a held wave. After release, each frame subtracts paintAlpha / 10, so 100 fades out
	 * in 10 frames. At its default of 0, a wave reaches alpha 0 and is marked finished on its
	 * first frame.
	 */
	private int paintAlpha;
	private boolean interept;
	private GestureDetector longTapDetector;
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				flushState();
				invalidate();

				forceLayout();
				requestLayout();

				// A delay of 0 queues the next frame straight away; the loop stops once flushState
				// has removed every finished wave.
				if (waveList != null && waveList.size() > 0) {
					handler.sendEmptyMessageDelayed(0, 0);
				}
				break;
			default:
				break;
			}
		}
	};

	List<Wave> waveList = Collections
			.synchronizedList(new ArrayList<Wave>());
	/**
	 * Largest radius, 50 dp in pixels; each wave copies it as width.
	 */
	private float maxRadio = DensityUtils.dip2px(getContext(), 50);

	public BtnBgWaterWave(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPaintColor(int paintColor) {
		this.paintColor = paintColor;
	}

	public void setPaintAlpha(int paintAlpha) {
		this.paintAlpha = paintAlpha;
	}

	public void processTouchEvent(MotionEvent ev) {
		LogUtils.d("ev" + ev.getAction());
		// With more than one pointer, nothing happens: no wave is added and held waves are not
		// released.
		if (ev.getPointerCount() > 1) {
			return;
		}
		int acttion = ev.getAction() & MotionEvent.ACTION_MASK;
		switch (acttion) {
		case MotionEvent.ACTION_DOWN:
			addWave(ev);
			break;
		case MotionEvent.ACTION_CANCEL:
			touchUp();
			interept = false;
			break;
		case MotionEvent.ACTION_UP:
			touchUp();
			interept = false;
			break;
		default:
			break;
		}
	}

	/**
	 * Marks every wave as released, so flushState starts shrinking and fading them.
	 */
	private void touchUp() {
		this.touched = false;
		Iterator<Wave> it = waveList.iterator();
		while (it.hasNext()) {
			Wave wave = it.next();
			wave.touched = false;
		}
	}

	float xLast, yLast;
	float xDistance, yDistance;

	private void addWave(MotionEvent ev) {
		xLast = this.getWidth() - DensityUtils.dip2px(getContext(), 30);
		yLast = this.getHeight() - DensityUtils.dip2px(getContext(), 30);
		Wave wave = new Wave();
		wave.touched = true;
		wave.radius = 0;
		wave.width = maxRadio;
		wave.alpha = MAX_ALPHA;
		// Waves are centred 30 dp in from the right and bottom edges, not at the touch point.
		wave.xDown = this.getWidth() - DensityUtils.dip2px(getContext(), 30);
		wave.yDown = this.getHeight() - DensityUtils.dip2px(getContext(), 30);
		wave.paint = initPaint(wave.alpha, wave.width * 2);

		if (waveList.size() == 0) {
			isStart = true;
		}
		// Before Lollipop only the newest wave is kept.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			waveList.clear();
		}

		waveList.add(wave);
		invalidate();
		if (isStart) {
			handler.sendEmptyMessage(0);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	};

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0; i < waveList.size(); i++) {
			Wave wave = (Wave) waveList.get(i);
			canvas.drawCircle(wave.xDown, wave.yDown, wave.radius, wave.paint);
		}
	}

	class Wave {
		boolean isFinished;
		int xDown;
		int yDown;
		int radioIndex = 0;
		float radius;
		int alpha;
		Paint paint;
		float width;
		boolean touched;
		boolean isUpWave;
	}

	private Paint initPaint(int alpha, float width) {
		Paint mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setStrokeWidth(width);
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setAlpha(alpha);
		mPaint.setColor(paintColor);
		return mPaint;
	}

	/**
	 * 正弦缓入缓出曲线
	 */
	float SineEaseInOut(float timeStep) {
		float k;
		// Sine ease-in-out over 0 to 1: 0 gives 0, 0.5 gives 0.5 and 1 gives 1, with slow change
		// at both ends.
		k = (float) (.5 * (1 - Math.cos(timeStep * 3.1415926)));
		return k;
	}

	final void flushState() {
		for (int i = 0; i < waveList.size(); i++) {
			final Wave wave = waveList.get(i);
			if (isStart || !wave.isFinished) {
				if (isStart)
					isStart = false;
				LogUtils.d("flash wave");
				// radioIndex moves 10 per frame, up while held and down after release, and is
				// capped at width, so a 150 px width is reached in 15 frames.
				if (!wave.touched) {
					wave.radioIndex -= 10;
				} else {
					wave.radioIndex += 10;
				}
				if (wave.radioIndex > wave.width) {
					wave.radioIndex = (int) wave.width;
				}
				// Example: width 150 and radioIndex 75 give 0.5 × 150, a radius of 75.
				wave.radius = SineEaseInOut(wave.radioIndex / wave.width)
						* wave.width;
				if (!wave.touched) {
					wave.alpha -= paintAlpha / 10;
				} else {
					wave.alpha = paintAlpha;
				}
				if (wave.alpha <= 0) {
					wave.alpha = 0;
					wave.isFinished = true;
				}
				wave.paint.setAlpha(wave.alpha);
				wave.paint.setStrokeWidth(2 * wave.width);
			} else {
				// Decrementing i stops the next wave from being skipped after the list shifts
				// left.
				waveList.remove(i--);
				wave.paint = null;
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		longTapDetector = null;

	}
}
