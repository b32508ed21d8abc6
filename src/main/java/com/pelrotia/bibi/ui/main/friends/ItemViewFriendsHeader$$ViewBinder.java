/*
 * Wires ItemViewFriendsHeader to its inflated layout: bind looks up required views by id, stores
 * three of them in the target's fields and attaches debounced listeners that call back into the
 * header, and unbind clears those fields.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelrotia.bibi.R;

public class ItemViewFriendsHeader$$ViewBinder<T extends ItemViewFriendsHeader> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.layoutNormal = finder.findRequiredView(source, R.id.layoutNormal, "field 'layoutNormal'");
    View view;
    // findRequiredView throws if the id is absent, and the text names the field and method for
    // that error message.
    view = finder.findRequiredView(source, R.id.layoutUnRead, "field 'layoutUnRead' and method 'addUnReadFriendClick'");
    target.layoutUnRead = view;
    view.setOnClickListener(new UnReadFriendClickListener(this, target));
    target.tvUnReadCount = finder.castView(finder.findRequiredView(source, R.id.tvUnReadCount, "field 'tvUnReadCount'"), R.id.tvUnReadCount, "field 'tvUnReadCount'");
    view = finder.findRequiredView(source, R.id.addFriend, "method 'addFriendClick'");
    view.setOnClickListener(new AddFriendClickListener(this, target));
    view = finder.findRequiredView(source, R.id.addGroup, "method 'addGroupClick'");
    view.setOnClickListener(new AddGroupClickListener(this, target));
  }

  /**
   * Only the fields are cleared; the click listeners stay on their views and still refer to the
   * target.
   */
  @Override public void unbind(T target) {
    target.layoutNormal = null;
    target.layoutUnRead = null;
    target.tvUnReadCount = null;
  }
}
