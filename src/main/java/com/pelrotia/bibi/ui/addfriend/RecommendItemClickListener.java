/*
 * Handles taps on recommended users. In selection mode a tap toggles the user's check, keeps the
 * fragment's checkedCount in step and retitles the toolbar and button. Otherwise it opens the
 * user's preview in ActivityApplyFriend.
 */
package com.pelrotia.bibi.ui.addfriend;

import android.view.View;
import android.widget.AdapterView;

import com.i.api.model.User;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.ToolbarActivity;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.ToastManager;

class RecommendItemClickListener implements AdapterView.OnItemClickListener {
  final FragmentRecommendFriends friends;

  RecommendItemClickListener(FragmentRecommendFriends friends) {
    this.friends = friends;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    User user = friends.recommendAdapter.getItem(position);
    if (friends.selectable) {
      // at the limit only unchecking is allowed
      if (friends.checkedCount == 10 && !user.getIsChecked()) {
        ToastManager.getInstance().showToast("最多选择10个好友");
        return;
      }
      user.setIsChecked(!user.getIsChecked());

      if (user.getIsChecked()) {
        friends.checkedCount += 1;
      } else {
        friends.checkedCount -= 1;
      }

      // Any checked user sets the title to the selected count and the button to title_finish. Back
      // at 0, both revert to their defaults. The host activity must be a ToolbarActivity.
      if (friends.checkedCount > 0) {
        String title = friends.getResources().getString(R.string.title_friend_selected, friends.checkedCount);
        ToolbarActivity activity = ((ToolbarActivity)friends.getActivity());
        activity.setTitle(title);
        friends.btnNext.setText(friends.getString(R.string.title_finish));
      } else {
        ToolbarActivity activity = ((ToolbarActivity)friends.getActivity());
        activity.setTitle(R.string.title_recommend_friends);
        friends.btnNext.setText(friends.getString(R.string.title_next));
      }

      // Pushes the changed user back to the fragment, then redraws the list so the check marks
      // show.
      friends.updateCheckedState(user);
      friends.recommendAdapter.notifyDataSetChanged();
    } else {
      AppRouter.openUrlInActivityWithTransition(AppRouter.buildUserPreviewUrl(user), ActivityApplyFriend.class, TransitionType.PUSH_IN);
    }
  }
}
