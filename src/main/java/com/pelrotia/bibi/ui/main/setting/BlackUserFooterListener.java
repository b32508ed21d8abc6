/*
 * Supplies the footer that AutoLoadListView shows when the blacklist is empty: a NoticeFootView
 * with the blacklist icon and the empty-list message. The footViewVisible hook does nothing here.
 */
package com.pelrotia.bibi.ui.main.setting;

import com.pelrotia.bibi.R;
import com.pelrotia.bibi.view.listview.AutoLoadListView;
import com.pelrotia.bibi.view.listview.NoticeFootView;

class BlackUserFooterListener implements AutoLoadListView.FooterStateListener {
    final ActivitySettingBlackUsers activity;

    BlackUserFooterListener(ActivitySettingBlackUsers activity) {
        this.activity = activity;
    }

    @Override
    public void footViewVisible() {

    }

    @Override
    public NoticeFootView getEmptyContentFooter() {
        // A new footer is built on each call, using the activity as its context.
        NoticeFootView emptyFootView = NoticeFootView.newInstance(activity);
        emptyFootView.setIcon(R.drawable.ico_setting_blacklist);
        emptyFootView.setMsgLine1Text(R.string.empty_black_user_setting_activity);
        return emptyFootView;
    }
}
