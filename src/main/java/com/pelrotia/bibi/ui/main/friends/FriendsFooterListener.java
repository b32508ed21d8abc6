/*
 * Supplies the empty-content footer for AutoLoadListView: each call builds a new NoticeFootView
 * from the fragment's activity, with the no-friends icon and the empty-friends message;
 * footViewVisible does nothing.
 */
package com.pelrotia.bibi.ui.main.friends;

import com.pelrotia.bibi.R;
import com.pelrotia.bibi.view.listview.AutoLoadListView;
import com.pelrotia.bibi.view.listview.NoticeFootView;

class FriendsFooterListener implements AutoLoadListView.FooterStateListener {

    final FragmentFriends fragment;

    FriendsFooterListener(FragmentFriends fragment){
        this.fragment = fragment;
    }

    @Override
    public void footViewVisible() {

    }

    @Override
    public NoticeFootView getEmptyContentFooter() {
        NoticeFootView emptyContentFooter = NoticeFootView.newInstance(fragment.getActivity());
        emptyContentFooter.setIcon(R.drawable.icon_default_nofriends);
        emptyContentFooter.setMsgLine1Text(R.string.msg_friends_empty);
        return emptyContentFooter;
    }
}
