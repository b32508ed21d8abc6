/*
 * Settings row with a title and a Switch. The primary click listener goes on both the row and the
 * switch itself, so a tap on either reaches the same handler. The checked state is always taken
 * from the item's enabled flag.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;

import com.pelrotia.bibi.R;

public class ItemViewSettingSwitch extends ItemViewSetting {

    @Bind(R.id.view_title)
    TextView viewTitle;

    @Bind(R.id.view_switch)
    Switch viewSwitch;

    @Bind(R.id.setting_line)
    View line;


    public ItemViewSettingSwitch(Context context) {
        super(context);
    }

    public ItemViewSettingSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewSettingSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ItemViewSettingSwitch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bind(SettingItem data) {
        super.bind(data);

        if (data.getPrimaryClickListener() != null) {
            setOnClickListener(data.getPrimaryClickListener());
            // A clickable Switch handles its own taps, so it needs the listener as well. With
            // DisturbSwitchListener, the handler flips the item and refreshes the list, and that
            // re-binds the checked state here.
            viewSwitch.setOnClickListener(data.getPrimaryClickListener());
        } else {
            // Both are cleared so a reused row keeps no handler from an earlier item.
            setOnClickListener(null);
            viewSwitch.setOnClickListener(null);
        }

        if (!TextUtils.isEmpty(data.getTitle()))
            viewTitle.setText(data.getTitle());
        else
            viewTitle.setText("");

        // The item decides the state, not the widget: a tap toggles the Switch, and the next bind
        // sets it back to whatever isEnabled returns.
        if (data.isEnabled()) {
            viewSwitch.setChecked(true);
        } else {
            viewSwitch.setChecked(false);
        }
    }

}
