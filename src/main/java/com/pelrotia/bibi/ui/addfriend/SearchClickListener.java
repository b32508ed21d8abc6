/*
 * Forwards taps on the search entry to FragmentAddFriends.searchClick, and ignores repeat taps in
 * quick succession.
 */
package com.pelrotia.bibi.ui.addfriend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
  final FragmentAddFriends$$ViewBinder binder;
  final FragmentAddFriends friends;

  SearchClickListener(FragmentAddFriends$$ViewBinder binder, FragmentAddFriends friends) {
    this.binder = binder;
    this.friends = friends;
  }

  @Override public void doClick(View view) {
    friends.searchClick();
  }
}
