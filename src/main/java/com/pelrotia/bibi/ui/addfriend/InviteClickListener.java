/*
 * Forwards taps on the invite button to FragmentRecommendFriends.inviteClick, and ignores repeat
 * taps in quick succession through the debouncing base class.
 */
package com.pelrotia.bibi.ui.addfriend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InviteClickListener extends DebouncingOnClickListener {
  final FragmentRecommendFriends$$ViewBinder binder;
  final FragmentRecommendFriends friends;

  InviteClickListener(FragmentRecommendFriends$$ViewBinder binder,
      FragmentRecommendFriends friends) {
    this.binder = binder;
    this.friends = friends;
  }

  @Override public void doClick(View view) {
    friends.inviteClick();
  }
}
