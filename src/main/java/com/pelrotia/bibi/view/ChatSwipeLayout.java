package com.pelrotia.bibi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Chat area container. Every touch on it is handed to the GestureBridge, which passes it on to
 * the registered listeners (ripple mask, audio recorder, media viewer), also while a screen opened
 * by a long press is on top. Locked (keyboard shown) holds refresh only: touches are handed on
 * either way, as this container has no refresh of its own.
 */
public class ChatSwipeLayout extends FrameLayout {

    public View waterWave;
    private boolean isLocked;

    public ChatSwipeLayout(Context context) {
        super(context);
    }

    public ChatSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatSwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        GestureBridge.getInstance().updateEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Shared touch relay. A view that takes the gesture (interceptEvent) stops the relay until the
     * gesture ends (disableIntercept); a long tap keeps it stopped until the screen it opens is up
     * (initGestureEvent), which then gets the rest of the gesture.
     */
    public static class GestureBridge {

        private static final GestureBridge instance = new GestureBridge();

        private final List<GestureBridgeListener> listeners = new CopyOnWriteArrayList<>();
        private boolean intercepted;

        public static GestureBridge getInstance() {
            return instance;
        }

        public void addListener(GestureBridgeListener listener) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public void removeListener(GestureBridgeListener listener) {
            listeners.remove(listener);
        }

        public void clearListener() {
            listeners.clear();
        }

        public void initGestureEvent() {
            intercepted = false;
        }

        public void interceptEvent() {
            intercepted = true;
            for (GestureBridgeListener listener : listeners) {
                listener.interceptEvent();
            }
        }

        public void interceptEventLongTap() {
            intercepted = true;
        }

        public void disableIntercept() {
            intercepted = false;
        }

        void updateEvent(MotionEvent event) {
            if (intercepted) {
                return;
            }
            for (GestureBridgeListener listener : listeners) {
                listener.updateEvent(event);
            }
        }

        public interface GestureBridgeListener {
            void updateEvent(MotionEvent event);

            void interceptEvent();
        }
    }
}
