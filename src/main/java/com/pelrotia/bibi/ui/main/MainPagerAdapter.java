/*
 * Feeds the activity's fragments list to the main ViewPager, one page per fragment with empty
 * titles, and fetches pages by index straight from that list.
 */
package com.pelrotia.bibi.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

class MainPagerAdapter extends FragmentPagerAdapter {
    final ActivityMain activity;

    public MainPagerAdapter(ActivityMain activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position)
    {
        // Position must be inside the list, and the cast assumes every element is a support
        // Fragment.
        return (Fragment) activity.fragments.get(position);
    }

    // Pages are never destroyed
    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
    }

    @Override
    public int getCount()
    {
        return activity.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return "";
    }

    public void refreshPages(int count)
    {
        // Only counts from 1 to 10 trigger a refresh, so 0 or 11 leave the pager unchanged.
        if (count > 0 && count <= 10) {
            notifyDataSetChanged();
        }
    }
}
