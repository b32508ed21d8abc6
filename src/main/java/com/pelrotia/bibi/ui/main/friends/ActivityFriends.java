/*
 * Hosts FragmentFriends in the shared content-fragment layout and adds a search action to the
 * title bar. The fragment is swapped into R.id.contentFrame during onCreate, and the menu is
 * attached afterwards in onPostCreate.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.BaseActivity2;

public class ActivityFriends extends BaseActivity2 {

    FragmentFriends friendsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_fragment);
        ButterKnife.bind(this);
        friendsFragment = new FragmentFriends();
        // replace() swaps out whatever is in contentFrame, so the frame holds only this fragment
        // after the commit.
        getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, friendsFragment).commit();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs once onCreate has completed, so the content view is set before the
        // title bar menu is configured.
        setupSearchMenu();
    }

    private void setupSearchMenu(){
        titleBar.setMenuClick(new SearchMenuClickListener(this));
        titleBar.setMenuText("搜索");
    }

}
