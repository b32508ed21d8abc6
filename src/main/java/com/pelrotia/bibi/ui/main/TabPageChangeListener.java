/*
 * Reacts to the main pager settling on a page. It marks the matching tab button selected, animates
 * the toolbar toward that tab's color, then selects the tab and records the position in
 * pendingIndex. Only the selection callback does any work.
 */
package com.pelrotia.bibi.ui.main;

import android.support.v4.view.ViewPager;

import com.i.core.utils.animation.AnimationUtil;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final ActivityMain activity;

    TabPageChangeListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        activity.btnTab1.setSelected(position == 0);
        activity.btnTab2.setSelected(position == 1);
        activity.btnTab3.setSelected(position == 2);

        // While firstTabSelection is set, the toolbar color is not animated and only the unread
        // badge colors are updated for selectedIndex.
        if (!activity.firstTabSelection) {
            if (position == 0) {
                activity.animateColor(activity.baseToolbar, activity.tabColor1, activity.tabColor0);
                // tabIndexHint keeps the color just applied and is the start color when page 1 is
                // selected next.
                activity.tabIndexHint = activity.tabColor0;

            } else if (position == 1) {
                activity.animateColor(activity.baseToolbar, activity.tabIndexHint, activity.tabColor1);
                activity.tabIndexHint = activity.tabColor1;

                // pendingIndex still holds the previous page here, so the search button bumps out
                // only when moving from page 2 to page 1.
                if (activity.pendingIndex == 2) {
                    AnimationUtil.bumpOutView(activity.btnTabSearch);
                }
            } else {
                // Any position other than 0 and 1 takes the third tab's color.
                activity.animateColor(activity.baseToolbar, activity.tabColor1, activity.tabColor2);
                activity.tabIndexHint = activity.tabColor2;
            }
        } else {
            activity.updateUnreadColors(activity.selectedIndex);
        }

        activity.selectTab(position);
        activity.pendingIndex = position;
    }
}
