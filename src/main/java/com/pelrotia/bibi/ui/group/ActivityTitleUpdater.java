/*
 * Keeps the member-select screen's create button and title in step with the friend selector, and
 * runs again on every selection change.
 */
package com.pelrotia.bibi.ui.group;

import com.pelrotia.bibi.R;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.ui.common.SelectionChangeListener;

class ActivityTitleUpdater implements SelectionChangeListener {
    final ActivitySelectGroupMemeber activity;
    ActivityTitleUpdater(ActivitySelectGroupMemeber activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged() {
        // Over the selector's limit, only a toast appears and the button and title keep their last
        // state. Otherwise, one or more checked ids enables creation and puts the selected count
        // into the title.
        if (this.activity.friendSelector.getSelectedCount() > this.activity.friendSelector.maxSelectCount) {
            ToastManager.getInstance().showToast("群聊最多10人");
        } else if (this.activity.friendSelector.getCheckedIds().size() > 0) {
            this.activity.enableCreateButton();
            String title = this.activity.getResources().getString(R.string.friend_select_title_selected, this.activity.friendSelector.getSelectedCount());
            this.activity.setTitle(title);
        } else {
            // With nothing checked, creation is disabled and the default title comes back.
            this.activity.disableCreateButton();
            this.activity.setTitle(R.string.friend_select_title_default);
        }
    }
}
