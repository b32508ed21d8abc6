/*
 * Do-not-disturb settings screen built on ActivitySetting with the picker layout. The base
 * onCreate builds one switch row from the stored enable flag. loadSettings then reads the flag and
 * hour range into both field sets, shows or hides the picker and range text, and attaches
 * DisturbTimePickListener. The toolbar's save action goes to DisturbTimeBackListener. saveSettings
 * chooses between an error dialog, closing the screen, or a confirmation dialog.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.ui.dialog.DurationPicker;

import java.util.ArrayList;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * Edits the do-not-disturb hour range. The saved* fields hold the edited values (what Save sends);
 * startHour, endHour and muteEnabled keep the loaded ones to tell whether anything changed.
 */
public class ActivitySettingDisturbTime extends ActivitySetting {

    @Bind(R.id.datepicker_picker)
    DurationPicker picker;

    @Bind(R.id.tv_time_range)
    TextView tvTime;

    int startHour;
    int endHour;

    boolean muteEnabled;

    int savedStartHour;
    int savedEndHour;

    boolean savedMuteEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which binds picker and tvTime. loadSettings uses both.
        loadSettings();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setupMenu();
    }

    private void setupMenu() {
        baseToolbar.setMenuClick(new DisturbTimeBackListener(this));
        baseToolbar.setMenuText(R.string.save);
    }

    @Override
    public void buildItems(ArrayList<SettingItem> items) {
        SettingItem item = new SettingItem();
        item.setLayoutId(R.layout.setting_list_item_switch);
        item.setTitle(getResources().getString(R.string.setting_unwrit_message));
        // Reads the same key as loadSettings, but directly from preferences, because buildItems
        // runs inside super.onCreate before muteEnabled is loaded.
        item.setEnabled(preferences.getBoolean("save_setting_sound_mute_time_enable", false));
        item.setPrimaryClickListener(new DisturbSwitchListener(this, item));
        items.add(item);
    }

    private void loadSettings() {
        // Absent keys default to off with both hours 0, so a fresh account starts with mute off
        // and a 0 to 0 range.
        muteEnabled = preferences.getBoolean("save_setting_sound_mute_time_enable", false);
        savedMuteEnabled = muteEnabled;

        startHour = preferences.getInt("save_setting_sound_mute_time_start", 0);
        savedStartHour = startHour;

        endHour = preferences.getInt("save_setting_sound_mute_time_end", 0);
        savedEndHour = endHour;

        savedStartHour = startHour;

        // With mute off, the picker and range text are hidden (GONE), and they take no layout
        // space.
        setTimeVisible(savedMuteEnabled);

        picker.setValue(savedStartHour, savedEndHour);
        showTimeRange(savedStartHour, savedEndHour);
        picker.setPickerChangeListener(new DisturbTimePickListener(this));
    }

    final void showTimeRange(int start, int end) {
        // For start 22 and end 7 this shows "22 : 00 到 7 : 00". The hours are printed as plain
        // ints, so no leading zero is added.
        tvTime.setText(start + " : 00 到 " + end + " : 00");
    }

    /**
     * The range text and the picker are always shown or hidden together.
     */
    void setTimeVisible(boolean visible) {
        if (visible) {
            tvTime.setVisibility(View.VISIBLE);
            picker.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.GONE);
            picker.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_picker;

    }

    /**
     * Three outcomes: equal hours with mute on show an error and keep the screen open. No change closes
     * with POP_OUT. Anything else asks for confirmation before saving.
     */
    final void saveSettings() {
        // With mute on and both edited hours at 8, the range is empty, so the error dialog shows
        // and nothing is saved. With mute off, equal hours pass this check.
        if (savedMuteEnabled && savedStartHour == savedEndHour) {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.setMessage(R.string.setting_notice_begin_time_error_msg);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setPositiveButton(R.string.dialog_ok, new DisturbDismissListener(this, dialog));
            dialog.show();
            return;
        }
        // Compares the loaded values with the edited ones. Switching mute on and back off leaves
        // them equal, so the screen closes without a dialog.
        if (muteEnabled == savedMuteEnabled && startHour == savedStartHour && endHour == savedEndHour) {
            finishWithAnimation(TransitionType.POP_OUT);
            return;
        }

        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(R.string.sure_to_change_disdrub_time);
        dialog.setCanceledOnTouchOutside(true);
        // The save listener receives the dialog. The cancel listener receives only this activity.
        dialog.setPositiveButton(R.string.dialog_save, new DisturbSaveClickListener(this, dialog));
        dialog.setNegativeButton(R.string.cancel, new DisturbCloseListener(this));

        dialog.show();
    }
}
