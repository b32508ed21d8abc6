/*
 * Lets the user drag the text sticker up and down over the capture preview while passing other
 * gestures to a GestureDetector. A press inside the sticker's bounds starts a drag. Moves keep the
 * sticker between the top and its gravity value. Releasing after more than 20 dp stores the new Y
 * in the sticker and consumes the release. onFinishInflate must run first, since it finds the
 * sticker and builds the detector.
 */
package com.pelrotia.bibi.ui.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.media.core.utils.AppUtils;
import com.media.core.utils.DensityUtils;
import com.media.core.utils.KeyboardUtils;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.ui.media.sticker.StickerTextView;

/**
 * 录制图像时候的布局
 */
public class CaptureImageLayout extends RelativeLayout {

  public void setSingleTapListener(CaptureTouchCallback singleTapListener) {
    this.singleTapListener = singleTapListener;
  }

  CaptureTouchCallback singleTapListener;
  StickerTextView stickerView;
  float touchStartY = 0f;
  float pendingY = 0f;
  float stickerStartY = 0f;
  float lastTouchY = 0f;
  boolean dragging = false;
  boolean tapPending = false;
  float dragOffset = 0f;
  private GestureDetector gestureDetector;

  public CaptureImageLayout(Context context) {
    super(context);
  }

  public CaptureImageLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CaptureImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public CaptureImageLayout(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {

      case MotionEvent.ACTION_DOWN:
        float x = ev.getX();
        float y = ev.getY();
        lastTouchY = ev.getY();
        /**
         * 如果点击在空间内
         */
        if (x > 0 && x < stickerView.getWidth() && y > stickerView.getY() && y < stickerView.getY() + stickerView.getHeight()) {
          touchStartY = ev.getY();
          stickerStartY = stickerView.getY();
          dragging = true;
        } else {
          // A press outside the sticker hides the keyboard and leaves dragging off.
          KeyboardUtils.hideKeyboard(AppUtils.getCurrentActivity());
          dragging = false;
        }
        if (gestureDetector != null) {
          gestureDetector.onTouchEvent(ev);
        }
        break;
      case MotionEvent.ACTION_UP:
        // A drag of 20 dp or less reaches the detector as a tap. A longer drag saves the sticker's
        // Y and intercepts the up event.
        if (dragOffset > DensityUtils.dpToPx(getContext(), 20) ) {
          stickerView.inputEditText = (int)stickerView.getY();
          dragOffset = 0f;
          return true;
        } else {
          dragOffset = 0f;
          if (gestureDetector != null) {
            gestureDetector.onTouchEvent(ev);
          }
        }
        break;

      case MotionEvent.ACTION_MOVE:
        if (dragging) {
          dragOffset = ev.getY() - touchStartY;
          // For example, with gravity 1000 and height 200, a sticker at 700 dragged 150 px would
          // reach 1050 at its bottom, so it is pinned at 800.
          if (stickerStartY + dragOffset < 0) {
            stickerView.setY(0);
          } else if (stickerStartY + dragOffset + stickerView.getHeight() >= stickerView.gravity) {
            stickerView.setY(stickerView.gravity - stickerView.getHeight());
          }
          else {
            stickerView.setY(stickerStartY + dragOffset);
          }
        }
        if (gestureDetector != null) {
          gestureDetector.onTouchEvent(ev);
        }
        break;
      case MotionEvent.ACTION_CANCEL:
        // Clearing the offset stops the next up from being taken as the end of a drag.
        dragOffset = 0f;
        if (gestureDetector != null) {
          gestureDetector.onTouchEvent(ev);
        }
        break;
    }
    return super.onInterceptTouchEvent(ev);
  }


  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    gestureDetector = new GestureDetector(new CaptureGestureListener(this));
    // The layout must contain R.id.sticker_text (the editor's text sticker), since touch handling uses it without a null check.
    stickerView = (StickerTextView) findViewById(R.id.sticker_text);
  }
}
