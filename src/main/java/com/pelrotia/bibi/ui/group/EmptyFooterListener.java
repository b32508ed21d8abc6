/*
 * Supplies the group list's empty-state footer. Each request builds a new NoticeFootView with the
 * group icon and a one-line tip, and the footer becoming visible triggers nothing.
 */
package com.pelrotia.bibi.ui.group;

import com.pelrotia.bibi.R;
import com.pelrotia.bibi.view.listview.AutoLoadListView;
import com.pelrotia.bibi.view.listview.NoticeFootView;

class EmptyFooterListener implements AutoLoadListView.FooterStateListener {
        final ActivityGroupList activity;

        EmptyFooterListener(ActivityGroupList activity) {
            this.activity = activity;
        }

        @Override
        public void footViewVisible() {
        }

        @Override
        public NoticeFootView getEmptyContentFooter() {
            NoticeFootView footView = NoticeFootView.newInstance(activity);
            footView.setIcon(R.drawable.icon_list_group);
            footView.setMsgLine1Text(R.string.group_empty_footer_tip);
            return footView;
        }
    }
