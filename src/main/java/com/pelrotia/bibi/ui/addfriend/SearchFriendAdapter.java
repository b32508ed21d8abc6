/*
 * List adapter that shows each searched User in a row inflated from item_view_search_user.
 */
package com.pelrotia.bibi.ui.addfriend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.api.model.User;
import com.i.core.ui.BaseListAdapter;
import com.pelrotia.bibi.R;

class SearchFriendAdapter extends BaseListAdapter<User> {
  final FragmentSearchFriends friends;

  SearchFriendAdapter(FragmentSearchFriends friends, Context context) {
    super(context);
    this.friends = friends;
  }

  @Override
  public View createView(LayoutInflater inflater, int position, ViewGroup parent) {
    // attachToRoot is false, so the list view adds the row itself.
    return inflater.inflate(R.layout.item_view_search_user, parent, false);
  }

  @Override
  public void bindView(User data, int position, View convertView) {
    // The layout's root must be an ItemViewSearchUser for this cast to work.
    ItemViewSearchUser userView = (ItemViewSearchUser) convertView;
    userView.bindUser(data);
  }
}
