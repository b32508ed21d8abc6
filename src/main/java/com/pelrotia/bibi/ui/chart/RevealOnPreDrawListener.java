/*
 * Runs a circular reveal on the media viewer's reveal frame the first time that frame is about to
 * draw. The reveal grows from the screen centre over 300 ms and notifies RevealAnimListener.
 */
package com.pelrotia.bibi.ui.chart;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.media.core.utils.DensityUtils;
import com.i.core.utils.animation.ZKInterpolator;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;

class RevealOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

        final ActivityMediaViewer viewer;

        RevealOnPreDrawListener(ActivityMediaViewer viewer) {
            this.viewer = viewer;
        }

        @Override
        public boolean onPreDraw() {
            // Unregistering first makes this a one-shot listener; otherwise the reveal would
            // restart on every pre-draw pass.
            viewer.revealFrameLayout.getViewTreeObserver().removeOnPreDrawListener(this);

            DisplayMetrics dm = new DisplayMetrics();
            WindowManager w = (WindowManager) viewer.getSystemService(Context.WINDOW_SERVICE);
            w.getDefaultDisplay().getMetrics(dm);
            // The final radius is the longer screen side. For a 1080x1920 screen that is 1920,
            // which is beyond the centre-to-corner distance of about 1101, so the whole screen is
            // revealed.
            int screenDiagonal = Math.max(dm.widthPixels, dm.heightPixels);
            SupportAnimator animator = ViewAnimationUtils.createCircularReveal(viewer.revealFrameLayout
                    , DensityUtils.getScreenWidth(viewer) / 2
                    , DensityUtils.getScreenHeight(viewer) / 2
                    , 0
                    , screenDiagonal);
            animator.setInterpolator(new ZKInterpolator("LinearInterpolation"));
            animator.setDuration(300);
            animator.addListener(new RevealAnimListener(this));
            animator.start();

            // Returning false cancels the current draw pass.
            return false;
        }
    }
