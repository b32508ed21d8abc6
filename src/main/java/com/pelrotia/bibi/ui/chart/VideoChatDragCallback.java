/*
 * Lets the user drag the preview container around the screen during a video chat. It keeps the
 * container inside the screen horizontally and above a 50 dp bottom margin vertically.
 */
package com.pelrotia.bibi.ui.chart;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

import com.media.core.utils.DebugLog;
import com.media.core.utils.DensityUtils;
import com.pelrotia.bibi.R;

class VideoChatDragCallback extends ViewDragHelper.Callback {
        final VideoChatLayout layout;

        VideoChatDragCallback(VideoChatLayout layout) {
            super();
            this.layout = layout;
        }
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            DebugLog.debug("tryCaptureView"+(child.getId() == R.id.ll_preview_container));
            // Only the preview container can be captured, and only while it is visible, so a
            // hidden preview cannot be dragged.
            return child.getId() == R.id.ll_preview_container && child.getVisibility() == View.VISIBLE;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // 设置水平滑动范围
            return DensityUtils.getScreenWidth(layout.getContext());
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // 设置垂直滑动范围
            return DensityUtils.getScreenHeight(layout.getContext());
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // 设置拖动的区间范围
            DebugLog.debug("clampViewPositionHorizontal"+left);
            // With a 1080 px wide screen and a 300 px wide child, left is clamped to the range 0
            // to 780.
            if(left < 0){
                left = 0;
            }else if(left > DensityUtils.getScreenWidth(layout.getContext())-child.getWidth()){
                left = DensityUtils.getScreenWidth(layout.getContext())-child.getWidth();
            }
            return left;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // 设置拖动的区间范围
            DebugLog.debug("clampViewPositionVertical"+top);
            // The bottom 50 dp stay clear. On a 1920 px tall screen at 3x density with a 400 px
            // tall child, top stays within 0 to 1370.
            if(top < 0){
                top = 0;
            }else if(top > DensityUtils.getScreenHeight(layout.getContext())-child.getHeight()-
                    DensityUtils.dpToPx(layout.getContext(),50)){
                top = DensityUtils.getScreenHeight(layout.getContext())-child.getHeight()
                        -DensityUtils.dpToPx(layout.getContext(),50);
            }
            return top;
        }
    }
