/*
 * Hosts the local friend search screen: once the base class has set up its search box, it creates
 * a FragmentSearchLocalFriends, hands it that box and puts it in the content area.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.os.Bundle;

import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.ActivityBaseSearch;

public class ActivitySearchLocalFriend extends ActivityBaseSearch {
    private FragmentSearchLocalFriends searchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.searchFragment = new FragmentSearchLocalFriends();
        // Must run before the commit, because the fragment's initView adds a text watcher to this
        // box and shows the keyboard for it.
        this.searchFragment.setSearchEdit(this.editSearch);
        getSupportFragmentManager().beginTransaction().replace(getContentId(), this.searchFragment).commit();
    }
}
