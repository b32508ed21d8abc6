/*
 * When a delete animation ends, removes the item at the captured position from the fragment's
 * adapter, redraws the list and updates the footer for the new item count.
 */
package com.pelrotia.bibi.base;

import android.view.animation.Animation;

class DeleteAnimationListener implements Animation.AnimationListener {
    final PagedListFragment fragment;
    final int position;

    DeleteAnimationListener(PagedListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The position is fixed when the listener is built, so it must still point to the same
        // item when the animation ends.
        fragment.adapter.getItems().remove(position);
        fragment.adapter.notifyDataSetChanged();
        fragment.listView.changeFooterView(fragment.adapter.getCount());
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
