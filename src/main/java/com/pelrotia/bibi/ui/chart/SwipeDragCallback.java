/*
 * ViewDragHelper callbacks for a row whose content slides right to uncover a menu. The drag offset
 * is tracked in swipeState and clamped to the menu width, and on release the row either opens or
 * closes.
 */
package com.pelrotia.bibi.ui.chart;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

import com.media.core.utils.DensityUtils;

class SwipeDragCallback extends ViewDragHelper.Callback {
        final SwipeLayout layout;

        SwipeDragCallback(SwipeLayout layout) {
            super();
            this.layout = layout;
        }
        @Override
        public void onViewDragStateChanged(int state) {
            super.onViewDragStateChanged(state);
            // The menu becomes visible as soon as a drag begins, so it shows behind the moving
            // content; SwipeHideRunnable sets it back to GONE.
            if (state == ViewDragHelper.STATE_DRAGGING) {
                layout.menuView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // 只允许在侧边栏关闭的情况下滑动内容区域
            return !layout.opened && child == layout.contentView;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top,
                                          int dx, int dy) {
            // Dragging past menuWidth pins swipeState at menuWidth and opens the row at once.
            layout.swipeState = left;
            if (layout.swipeState > layout.menuWidth) {
                layout.swipeState = layout.menuWidth;
                layout.open();
            } else {
                layout.invalidate();
            }
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Any negative left becomes 0, because 100 dp is always positive, so the content
            // cannot move left.
            if (left < 0 && left < DensityUtils.dpToPx(layout.getContext(), 100)) {
                left = 0;
            }
            //最大滑动范围
            return Math.min(layout.menuView.getWidth(), left);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // 最大滑动范围
            return layout.menuWidth;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            //默认自动滑动到最大范围
            boolean display = true;
            // Velocity is in pixels per second. Flings beyond 200 in either direction decide by
            // direction; a slower release closes when swipeState is below half the menu width and
            // otherwise opens.
            if (xvel > 200) {
                display = true;
            } else if (xvel < -200) {
                display = false;
            } else {     //根据最大范围的位置，设定左滑或自动滑动到最大范围
                if (layout.swipeState < layout.menuWidth / 2) {
                    if (layout.swipeState < -layout.menuWidth / 2) {
                        display = false;
                    } else {
                        display = false;
                    }
                }
            }
            // Whatever the velocity, an offset under a third of the menu closes. With menuWidth
            // 300, a fast right fling released at 80 px closes and one released at 120 px opens.
            if (layout.swipeState < layout.menuWidth / 3) {
                display = false;
            }

            if (display) {
                layout.open();
            } else {
                layout.close();
            }
        }
    }
