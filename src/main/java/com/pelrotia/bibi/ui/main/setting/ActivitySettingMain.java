/*
 * Main settings screen built on ActivitySetting. buildItems lays out three header groups of rows,
 * and most rows are wired to a listener class that receives this activity. The phone number and
 * version name are shown as summaries. The voice-password row is kept in a field, so
 * onEventMainThread can refresh its summary from preferences and redraw without rebuilding the
 * list. fetchUserInfo and showLogoutDialog are package-visible helpers. The first shows loading
 * and sends an UpdateCheckRequest. The second asks for confirmation before handing off to
 * LogoutClickListener.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.os.Bundle;

import com.i.api.request.setting.UpdateCheckRequest;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.c.SettingUpdateEvent;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.DeviceInfo;
import com.pelrotia.bibi.system.ToastManager;

import java.util.ArrayList;

import me.drakeet.materialdialog.MaterialDialog;

public class ActivitySettingMain extends ActivitySetting {
    /**
     * Created once by refreshVoiceItem and reused on later rebuilds, so it is the same object that
     * sits in the adapter's list when onEventMainThread redraws.
     */
    SettingItem voicePasswordItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void buildItems(ArrayList<SettingItem> items) {
        SettingItem basicTitle = new SettingItem();
        basicTitle.setLayoutId(R.layout.group_list_item_small_header);
        basicTitle.setTitle(getResources().getString(R.string.setting_notice_account));
        items.add(basicTitle);

        SettingItem noticeItem = new SettingItem();
        noticeItem.setLayoutId(R.layout.setting_list_item);
        noticeItem.setTitle(getResources().getString(R.string.setting_notice));
        noticeItem.setPrimaryClickListener(new SettingNoticeListener(this));
        items.add(noticeItem);

        SettingItem blackItem = new SettingItem();
        blackItem.setLayoutId(R.layout.setting_list_item);
        blackItem.setTitle(getResources().getString(R.string.setting_blacklist));
        blackItem.setPrimaryClickListener(new OpenBlackUsersClickListener(this));
        items.add(blackItem);

        SettingItem accountTitle = new SettingItem();
        accountTitle.setLayoutId(R.layout.group_list_item_small_header);
        accountTitle.setTitle(getResources().getString(R.string.setting_account_safe));
        items.add(accountTitle);

        SettingItem secretPhoneItem = new SettingItem();
        secretPhoneItem.setLayoutId(R.layout.setting_list_item);
        secretPhoneItem.setTitle(getResources().getString(R.string.setting_phone));
        // The summary is the mobile number of the user from AccountManager.getUser2, read again
        // each time the list is built.
        secretPhoneItem.setSummary(AccountManager.getUser2(getApplicationContext()).getMobile());
        items.add(secretPhoneItem);

        // Must come before the add below. On the first build voicePasswordItem is still null until
        // refreshVoiceItem creates it.
        refreshVoiceItem();
        items.add(voicePasswordItem);

        SettingItem resetItem = new SettingItem();
        resetItem.setLayoutId(R.layout.setting_list_item);
        resetItem.setTitle(getResources().getString(R.string.setting_password));
        // No primary click listener is set on this row or on the phone row above.
        items.add(resetItem);

        SettingItem secondHeader = new SettingItem();
        secondHeader.setLayoutId(R.layout.group_list_item_small_header);
        secondHeader.setTitle(getResources().getString(R.string.setting_app_info));
        items.add(secondHeader);

        SettingItem feedbackItem = new SettingItem();
        feedbackItem.setLayoutId(R.layout.setting_list_item);
        feedbackItem.setTitle(getResources().getString(R.string.setting_report_back));
        feedbackItem.setPrimaryClickListener(new FeedbackClickListener(this));
        items.add(feedbackItem);

        SettingItem start_agreementItem = new SettingItem();
        start_agreementItem.setLayoutId(R.layout.setting_list_item);
        start_agreementItem.setTitle(getResources().getString(R.string.setting_agreement));
        start_agreementItem.setPrimaryClickListener(new AgreementClickListener(this));
        items.add(start_agreementItem);

        SettingItem start_aboutItem = new SettingItem();
        start_aboutItem.setLayoutId(R.layout.setting_list_item);
        start_aboutItem.setTitle(getResources().getString(R.string.setting_about));
        start_aboutItem.setPrimaryClickListener(new AboutClickListener(this));
        items.add(start_aboutItem);

        SettingItem mainAction = new SettingItem();
        mainAction.setLayoutId(R.layout.setting_list_item);
        mainAction.setTitle(getResources().getString(R.string.setting_exit));
        mainAction.setPrimaryClickListener(new SettingMainClickListener(this));
        items.add(mainAction);

        SettingItem versionItem = new SettingItem();
        versionItem.setLayoutId(R.layout.setting_list_item);
        versionItem.setTitle(getResources().getString(R.string.setting_version));
        // The version summary comes from DeviceInfo.getVersionName and is read each time the list
        // is built.
        versionItem.setSummary(DeviceInfo.getVersionName(getApplicationContext()));
        versionItem.setPrimaryClickListener(new SettingMainActionClickListener(this));
        items.add(versionItem);
    }

    /**
     * Creates the row on the first call only. Every call resets its summary from
     * "save_settinf_has_voice_psd": true gives an empty summary, while false or an absent key
     * (default false) gives the un_bind text.
     */
    private void refreshVoiceItem() {
        boolean hasVoice = preferences.getBoolean("save_settinf_has_voice_psd", false);
        if (voicePasswordItem == null) {
            voicePasswordItem = new SettingItem();
            voicePasswordItem.setLayoutId(R.layout.setting_list_item);
            voicePasswordItem.setTitle(getResources().getString(R.string.app_voice_settings));
            voicePasswordItem.setPrimaryClickListener(new VoiceSettingClickListener(this));
        }
        voicePasswordItem.setSummary(hasVoice ? "" : getResources().getString(R.string.un_bind));
    }

    /**
     * Only EVENT_UPDATE_VOICE_SETTING is handled. notifyDataSetChanged is enough because the row
     * already in the list is updated in place.
     */
    public void onEventMainThread(SettingUpdateEvent event) {
        if ("EVENT_UPDATE_VOICE_SETTING".equals(event.setting)) {
            refreshVoiceItem();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows loading on the application context, then sends an UpdateCheckRequest whose reply goes
     * to UpdateCheckCallback with this activity.
     */
    final void fetchUserInfo() {
        ToastManager.getInstance().showLoading(this.getApplicationContext());
        UpdateCheckRequest request = new UpdateCheckRequest();
        request.execute(this, new UpdateCheckCallback(this));
    }

    /**
     * Cancel goes to DismissDialogClickListener and OK goes to LogoutClickListener. Each receives
     * this activity and the dialog.
     */
    final void showLogoutDialog() {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("将要退出帐号？");
        dialog.setNegativeButton("取消", new DismissDialogClickListener(this, dialog));
        dialog.setPositiveButton("确定", new LogoutClickListener(this, dialog));

        dialog.show();
    }
}
