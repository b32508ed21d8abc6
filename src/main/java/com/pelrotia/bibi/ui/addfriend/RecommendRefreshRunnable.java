/*
 * Starts the recommend screen's data load. It stores the current user id in friends.token, which
 * ContactLoadTask later reads, and then picks which request to run.
 */
package com.pelrotia.bibi.ui.addfriend;

import android.text.TextUtils;

import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.ToastManager;

class RecommendRefreshRunnable implements Runnable {
  final FragmentRecommendFriends friends;

  @Override public void run() {
    ToastManager.getInstance().init(friends.getContext());
    friends.token = AccountManager.getInstance().loadCurrentUserId(friends.getContext());
    // Without a user id the activity closes and nothing loads.
    if (TextUtils.isEmpty(friends.token)) {
      friends.getActivity().finish();
      return;
    }
    // When loaded is true it requests contacts; otherwise the recommendation list loads.
    if (friends.loaded) {
      friends.requestContacts();
    } else {
      friends.recommendLoader.load();
    }
  }

  RecommendRefreshRunnable(FragmentRecommendFriends friends) {
    this.friends = friends;
  }
}
