/*
 * Turns an image view into a press-and-hold control. The gesture detector's onDown marks the view
 * pressed and calls the listener's onStar. When the finger lifts or the touch is cancelled,
 * onTouchEvent clears the pressed state and calls onEnd, giving callers one start and one end per
 * touch.
 */
package com.pelrotia.bibi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class SettingRecordView extends ImageView {
    GestureDetector gestureDetector;

    OnSettingRecordViewListener listener;

    public SettingRecordView(Context context) {
        super(context);
        initGestureDetector(context);
    }

    public SettingRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector(context);
    }

    public SettingRecordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initGestureDetector(context);
    }

    /**
     * The event goes to the detector first, so onDown fires before any end check. Returning true
     * claims the whole gesture; otherwise the UP and CANCEL events that trigger onEnd would not
     * arrive.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction()) {
            setPressed(false);
            if (listener != null) {
                listener.onEnd();
            }
        }

        return true;
    }

    private void initGestureDetector(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
            }

            @Override
            public boolean onDown(MotionEvent e) {
                setPressed(true);
                // The listener may be unset, in which case only the pressed state changes.
                if (listener != null) {
                    listener.onStar();
                }
                return super.onDown(e);
            }

        });
    }

    public void setOnSettingRecordViewListener(OnSettingRecordViewListener listener) {
        this.listener = listener;
    }

    public interface OnSettingRecordViewListener {
        void onStar();

        void onEnd();
    }
}
