/*
 * A FrameLayout whose children are StickerViews that each fill it. Each gesture picks the topmost
 * sticker whose bounds contain the down point and edits that sticker's matrix. Finger down, an
 * extra finger down and a finger lifting all snapshot the sticker's current matrix and the finger
 * positions. Each move then applies its offset from that snapshot rather than from the last move.
 * The optional callback hears of selection, drag start and drag end.
 */
package com.pelrotia.bibi.ui.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pelrotia.bibi.ui.media.sticker.StickerView;

/**
 * Holds the emoji stickers laid over the photo. One finger drags the touched sticker, two fingers
 * rotate and scale it.
 */
public class StickerContainerView extends FrameLayout {
    public StickerViewListener callback;
    boolean inSaveMode;
    private StickerView active;
    /**
     * The active sticker's matrix at the last snapshot; each move rebuilds from it instead of
     * chaining onto the previous move.
     */
    private Matrix startMatrix = new Matrix();
    /**
     * startDistance and startAngle are refreshed only while two fingers are down, so they keep old
     * values during one-finger drags. The move step checks the pointer count before using them.
     */
    private float downX, downY, startDistance, startAngle;
    /**
     * True from a gesture's first move until up or cancel, so onDragStart and onDragEnd each fire
     * once per drag.
     */
    private boolean dragging;

    public StickerContainerView(Context context) {
        super(context);
    }

    public StickerContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * While saving, touches are ignored so the stickers keep their place.
     */
    public void setInSaveMode(boolean inSaveMode) {
        this.inSaveMode = inSaveMode;
    }

    public void addSticker(String imageUrl) {
        Glide.with(getContext()).load(imageUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                // Glide delivers the bitmap on the main thread, where adding a view is allowed.
                addSticker(resource);
            }
        });
    }

    void addSticker(Bitmap bitmap) {
        StickerView sticker = new StickerView(getContext());
        sticker.setBitmap(bitmap);
        // The sticker fills the container, so hit testing uses StickerView.bounds rather than the
        // view's layout rectangle.
        addView(sticker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private StickerView stickerAt(float x, float y) {
        // Walks back from the last child, the one drawn on top, so overlapping stickers resolve to
        // the visible one. The cast requires every child to be a StickerView.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            StickerView sticker = (StickerView) getChildAt(i);
            if (sticker.bounds != null && sticker.bounds.contains((int) x, (int) y)) {
                return sticker;
            }
        }
        return null;
    }

    private void snapshot(MotionEvent event) {
        startMatrix = new Matrix(active.getCurMatrix());
        downX = event.getX(0);
        downY = event.getY(0);
        if (event.getPointerCount() > 1) {
            float dx = event.getX(1) - event.getX(0);
            float dy = event.getY(1) - event.getY(0);
            startDistance = (float) Math.hypot(dx, dy);
            startAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (inSaveMode) {
            // Not consuming the down event also means the rest of that gesture is not delivered
            // here.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                active = stickerAt(event.getX(), event.getY());
                // A down outside every sticker returns false, so this view gets no further events
                // from that gesture.
                if (active == null) {
                    return false;
                }
                // bringToFront moves the sticker to the last child index, so later hit tests also
                // find it first.
                active.bringToFront();
                if (callback != null) callback.onStickerSelected(active);
                snapshot(event);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (active != null) snapshot(event);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (active != null) {
                    snapshot(event);
                    // The anchor moves to the finger that stays: if index 0 lifts, index 1 takes
                    // over. Without this, the drag would jump by the gap between the two fingers.
                    int keep = event.getActionIndex() == 0 ? 1 : 0;
                    downX = event.getX(keep);
                    downY = event.getY(keep);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move with no active sticker is refused.
                if (active == null) return false;
                if (!dragging) {
                    dragging = true;
                    if (callback != null) callback.onDragStart();
                }
                float dx = event.getX(0) - downX;
                float dy = event.getY(0) - downY;
                // With two fingers, scale is the current finger spread over startDistance, and
                // angle is the turn of the line between them. For example, a spread going from 100
                // to 150 gives scale 1.5, and a line turning from 0° to 30° gives 30. A zero
                // startDistance would divide by zero, so that case falls back to a plain drag.
                if (event.getPointerCount() > 1 && startDistance > 0) {
                    float ex = event.getX(1) - event.getX(0);
                    float ey = event.getY(1) - event.getY(0);
                    float scale = (float) Math.hypot(ex, ey) / startDistance;
                    float angle = (float) Math.toDegrees(Math.atan2(ey, ex)) - startAngle;
                    active.setPostScale(startMatrix, angle, scale, scale, dx, dy);
                } else {
                    active.setNewMatrix(startMatrix, dx, dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && callback != null) callback.onDragEnd();
                dragging = false;
                // Clearing active means the next down must hit a sticker again.
                active = null;
                return true;
        }
        return true;
    }
}
