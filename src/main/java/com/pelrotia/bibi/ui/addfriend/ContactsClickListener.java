/*
 * Forwards taps on the contacts entry of the add-friends screen to
 * FragmentAddFriends.contactsClick, and ignores repeat taps in quick succession.
 */
package com.pelrotia.bibi.ui.addfriend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactsClickListener extends DebouncingOnClickListener {
  final FragmentAddFriends$$ViewBinder binder;
  final FragmentAddFriends friends;

  ContactsClickListener(FragmentAddFriends$$ViewBinder binder, FragmentAddFriends friends) {
    this.binder = binder;
    this.friends = friends;
  }

  @Override public void doClick(View view) {
    friends.contactsClick();
  }
}
