/*
 * Selection listener for the group message user screen. On each change, it shows the selected
 * display names and updates the title. The title uses the count-bearing string when any id is
 * checked, and the plain title otherwise.
 */
package com.pelrotia.bibi.ui.media;

import com.pelrotia.bibi.R;
import com.pelrotia.bibi.ui.common.SelectionChangeListener;

class SelectUserRefreshListener implements SelectionChangeListener {
   final ActivitySelectGroupMessageUser activity;

   SelectUserRefreshListener(ActivitySelectGroupMessageUser activity) {
      this.activity = activity;
   }

   public void onSelectionChanged() {
      this.activity.tvName.setText(this.activity.selectFriendsFragment.getSelectedDisplayNames());
      // The branch tests the size of the checked id list, while the number shown in the title
      // comes from getSelectedCount().
      if(this.activity.selectFriendsFragment.getCheckedIds().size() > 0) {
         String title = this.activity.getResources().getString(R.string.activity_selectfirend_title_count, new Object[]{Integer.valueOf(this.activity.selectFriendsFragment.getSelectedCount())});
         this.activity.tvTitle.setText(title);
      } else {
         this.activity.tvTitle.setText(R.string.activity_selectfirend_title);
      }

   }
}
