/*
 * Applies each frame of an integer color animation to one view's background and to both
 * unread-count badges. Each badge's background drawable is tinted with that color and its count
 * text takes the same color. The animator must produce Integer values, or the casts throw.
 */
package com.pelrotia.bibi.ui.main;

import android.animation.ValueAnimator;
import android.view.View;

class UnreadColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final ActivityMain activity;
    final View view;

    UnreadColorAnimatorListener(ActivityMain activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setBackgroundColor(((Integer) animation.getAnimatedValue()).intValue());
        // The badge's current background is passed to tintDrawable, and the result is set back as
        // its background.
        activity.msgUnreadCountBgView.setBackgroundDrawable(activity.tintDrawable(
                activity.msgUnreadCountBgView.getBackground(), (
                (Integer) animation.getAnimatedValue()).intValue()));
        activity.friendUnreadCountBgView.setBackgroundDrawable(activity.tintDrawable(
                activity.friendUnreadCountBgView.getBackground(), (
                (Integer) animation.getAnimatedValue()).intValue()));
        activity.msgUnreadCountView.setTextColor(((Integer) animation.getAnimatedValue()).intValue());

        activity.friendUnreadCountView.setTextColor(((Integer) animation.getAnimatedValue()).intValue());
    }
}
