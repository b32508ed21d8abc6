/*
 * Hosts FragmentSearchFriends and puts a search action in the toolbar menu, whose clicks
 * SearchFriendClickListener handles. Leaving the screen, by back or by finish, always goes through
 * finish, which applies the GROW_FADE transition.
 */
package com.pelrotia.bibi.ui.addfriend;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.ToolbarActivity;

/**
 * 搜索朋友界面。
 */
public class ActivitySearchFriend extends ToolbarActivity {

    FragmentSearchFriends searchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_friends);
        ButterKnife.bind(this);

        searchFragment = new FragmentSearchFriends();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, searchFragment).commit();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setupMenu();
    }

    private void setupMenu() {
        baseToolbar.setMenuClick(new SearchFriendClickListener(this));
        baseToolbar.setMenuText("搜索");
    }

    @Override
    public int getNavigationBarColor() {
        return getResources().getColor(R.color.toolbar_background);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, so the exit uses the GROW_FADE transition.
        finishWithAnimation(TransitionType.GROW_FADE);
    }

    @Override
    public void onBackPressed() {
        // Back goes through finish so the same exit transition plays as for any other exit.
        finish();
    }
}
