/*
 * Notification settings screen built on ActivitySetting. buildItems reads account preferences to
 * set the starting state of four switch rows and the summary of the mute-period row. Each
 * clickable row gets a listener class built with this activity, and each switch's listener also
 * gets the row itself. The mute row is kept in a field, so onEvent can recompute its summary and
 * redraw the list when the disturb time changes.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.os.Bundle;

import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.c.SettingUpdateEvent;
import com.pelrotia.bibi.system.AccountManager;

import java.util.ArrayList;

public class ActivitySettingNotice extends ActivitySetting {

    /**
     * Set on each buildItems. It stays null until the first build, which onEvent checks for.
     */
    private SettingItem muteItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void buildItems(ArrayList<SettingItem> items) {

        SettingItem basicTitle = new SettingItem();
        basicTitle.setLayoutId(R.layout.group_list_item_small_header);
        basicTitle.setTitle(getResources().getString(R.string.setting_basic));
        items.add(basicTitle);

        SettingItem toggleItem = new SettingItem();
        toggleItem.setLayoutId(R.layout.setting_list_item_switch);
        toggleItem.setTitle(getResources().getString(R.string.setting_notice_close));
        toggleItem.setPrimaryClickListener(new PushToggleClickListener(this, toggleItem));
        // With no stored value, this switch starts off, while the in-app, sound and vibration
        // switches below default to on.
        boolean pushEnable = preferences.getBoolean("save_setting_push_enable", false);
        toggleItem.setEnabled(pushEnable);
        items.add(toggleItem);

        muteItem = new SettingItem();
        muteItem.setLayoutId(R.layout.setting_list_item);
        muteItem.setTitle(getResources().getString(R.string.setting_unwrit_message));
        muteItem.setChecked(true);
        muteItem.setPrimaryClickListener(new DisturbTimeClickListener(this));
        updateMuteSubtitle(muteItem);
        items.add(muteItem);

        SettingItem noticeType = new SettingItem();
        noticeType.setLayoutId(R.layout.group_list_item_small_header);
        noticeType.setTitle(getResources().getString(R.string.setting_notice_way));
        items.add(noticeType);

        SettingItem inAppToggleItem = new SettingItem();
        inAppToggleItem.setLayoutId(R.layout.setting_list_item_switch);
        inAppToggleItem.setTitle(getResources().getString(R.string.setting_notice_app));
        inAppToggleItem.setPrimaryClickListener(new InAppPushToggleClickListener(this, inAppToggleItem));

        boolean inAppPushEnable = preferences.getBoolean("save_setting_push_in_app_enable", true);
        inAppToggleItem.setEnabled(inAppPushEnable);
        items.add(inAppToggleItem);

        SettingItem soundToggle = new SettingItem();
        soundToggle.setLayoutId(R.layout.setting_list_item_switch);
        soundToggle.setTitle(getResources().getString(R.string.setting_sound));
        soundToggle.setPrimaryClickListener(new SoundToggleClickListener(this, soundToggle));
        boolean pushSoundEnable = preferences.getBoolean("save_setting_push_sound", true);
        soundToggle.setEnabled(pushSoundEnable);
        items.add(soundToggle);

        SettingItem vibrationToggle = new SettingItem();
        vibrationToggle.setLayoutId(R.layout.setting_list_item_switch);
        vibrationToggle.setTitle(getResources().getString(R.string.setting_shake));
        vibrationToggle.setPrimaryClickListener(new VibrationToggleClickListener(this, vibrationToggle));
        boolean pushVibrationEnable = preferences.getBoolean("save_setting_push_VIBRATION", true);
        vibrationToggle.setEnabled(pushVibrationEnable);
        items.add(vibrationToggle);
    }

    /**
     * With the mute flag on and stored hours 22 and 7, the final summary is setting_notice_text
     * formatted with 22 and 7. With the flag off or absent, it is the setting_close text.
     */
    private void updateMuteSubtitle(SettingItem item) {
        if (preferences.getBoolean("save_setting_sound_mute_time_enable", false)) {
            item.setSummary(AccountManager.getUser2(getApplicationContext()).getMobile());
            int hourBegin = preferences.getInt("save_setting_sound_mute_time_start", 0);
            int hourEnd = preferences.getInt("save_setting_sound_mute_time_end", 0);
            item.setSummary(String.format(getResources().getString(R.string.setting_notice_text), hourBegin, hourEnd));
        } else {
            item.setSummary(getResources().getString(R.string.setting_close));
        }
    }

    /**
     * Only EVENT_SETTING_DISTURB_TIME_CHANGE is handled. The null check skips events that arrive
     * before the list is built, and only the summary changes, so the row is updated in place.
     */
    public void onEvent(SettingUpdateEvent event) {
        if ("EVENT_SETTING_DISTURB_TIME_CHANGE".equals(event.setting)) {
            if (muteItem != null) {
                updateMuteSubtitle(muteItem);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
