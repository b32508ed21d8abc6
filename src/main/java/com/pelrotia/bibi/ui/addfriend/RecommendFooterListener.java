/*
 * Supplies the footer that the recommend list shows when it has no content: a NoticeFootView with
 * the empty-message icon and a blank first text line.
 */
package com.pelrotia.bibi.ui.addfriend;

import com.pelrotia.bibi.R;
import com.pelrotia.bibi.view.listview.AutoLoadListView;
import com.pelrotia.bibi.view.listview.NoticeFootView;

class RecommendFooterListener implements AutoLoadListView.FooterStateListener {
  final FragmentRecommendFriends friends;

  @Override public void footViewVisible() {

  }

  @Override public NoticeFootView getEmptyContentFooter() {
    // A new view is built on each call, using the fragment's context.
    NoticeFootView noticeFootView = NoticeFootView.newInstance(friends.getContext());
    noticeFootView.setIcon(R.drawable.icon_empty_message);
    noticeFootView.setMsgLine1Text("");
    return noticeFootView;
  }

  RecommendFooterListener(FragmentRecommendFriends friends) {
    this.friends = friends;
  }
}
