/*
 * Footer callbacks for the select-friends list. When the list has no content,
 * getEmptyContentFooter builds a NoticeFootView with the no-result friend icon and the no-friend
 * message; footViewVisible does nothing.
 */
package com.pelrotia.bibi.ui.common;

import com.pelrotia.bibi.R;
import com.pelrotia.bibi.view.listview.AutoLoadListView;
import com.pelrotia.bibi.view.listview.NoticeFootView;

class FriendFooterListener implements AutoLoadListView.FooterStateListener {
    final FragmentSelectFriends fragment;

    FriendFooterListener(FragmentSelectFriends fragment) {
        this.fragment = fragment;
    }

    @Override
    public NoticeFootView getEmptyContentFooter() {
        // The fragment's activity is used as the context, so this must be called while the
        // fragment is attached to an activity.
        NoticeFootView noticeFootView = NoticeFootView.newInstance(fragment.getActivity());
        noticeFootView.setIcon(R.drawable.img_friend_noresult);
        noticeFootView.setMsgLine1Text(R.string.no_Friend);
        return noticeFootView;
    }

    @Override
    public void footViewVisible() {

    }
}
