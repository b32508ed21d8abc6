/*
 * Click listener that starts a search in the activity's search fragment, and does nothing while
 * that fragment is null.
 */
package com.pelrotia.bibi.ui.addfriend;

import android.view.View;

class SearchFriendClickListener implements View.OnClickListener {
    final ActivitySearchFriend fragment;

    SearchFriendClickListener(ActivitySearchFriend fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.searchFragment != null) {
            fragment.searchFragment.performSearch();
        }
    }
}
