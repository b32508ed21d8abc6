/*
 * Watches the activity's content view for global layout passes and reports changes in the visible
 * window height, such as those caused by the soft keyboard, to a ResizeListener. attach builds an
 * instance that stays reachable only through the LayoutChangeListener it registers on the view
 * tree observer.
 */
package com.pelrotia.bibi.bitmap;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.media.core.utils.DebugLog;

public class SoftKeyboardResizer {

    public static void attach(Activity activity, ResizeListener listener) {
        SoftKeyboardResizer softKeyboardResizer = new SoftKeyboardResizer(activity);
        // Must be set before the first layout callback, because possiblyResizeContent calls the
        // listener without a null check.
        softKeyboardResizer.listener = listener;
    }

    private SoftKeyboardResizer(Activity activity) {
        FrameLayout contentLayout = (FrameLayout) activity.findViewById(android.R.id.content);
        // Expects android.R.id.content to be a FrameLayout with at least one child; otherwise the
        // cast or the getViewTreeObserver call throws.
        contentView = contentLayout.getChildAt(0); // child layout

        ViewTreeObserver treeObserver = contentView.getViewTreeObserver();
        treeObserver.addOnGlobalLayoutListener(new LayoutChangeListener(this));

        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * Starts at 0, so the first layout pass always reports (0, current height).
     */
    private int previousHeight;

    private ResizeListener listener;
    private View contentView;
    private FrameLayout.LayoutParams contentLayoutParams;

    // Called on every global layout; reports changes of the visible window height to the listener.
    final void possiblyResizeContent() {
        int usableHeightNow = computeVisibleHeight();
        DebugLog.debug("possiblyResizeChildOfContent" + usableHeightNow);
        if (usableHeightNow != previousHeight) {
            int screenHeight = contentView.getRootView().getHeight();
            int heightDifference = screenHeight - usableHeightNow;
            if (heightDifference > (screenHeight / 4)) {
                // keyboard probably just became visible
            }

            contentView.requestLayout();

            // Example: a visible height of 1794 before the keyboard opens and 1050 after gives
            // onHeightChanged(1794, 1050); the next pass at 1050 reports nothing.
            listener.onHeightChanged(previousHeight, usableHeightNow);
            DebugLog.debug("usableHeightPrevious" + previousHeight + "usableHeightNow" + usableHeightNow);
            previousHeight = usableHeightNow;
        }
    }

    private int computeVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // The visible display frame leaves out the window area covered by system decorations such
        // as the status bar and the soft keyboard, so this height shrinks when the keyboard opens.
        return r.bottom - r.top;
    }
}
