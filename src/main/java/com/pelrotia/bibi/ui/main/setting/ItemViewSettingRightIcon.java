/*
 * Settings row with a title and an optional image button at its right end. The whole row takes the
 * item's primary click listener and the button takes the secondary one, so a tap on the button and
 * a tap on the rest of the row can act differently.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.pelrotia.bibi.R;

public class ItemViewSettingRightIcon extends ItemViewSetting {

    @Bind(R.id.view_title)
    TextView titleView;

    @Bind(R.id.btn)
    ImageButton btn;

    @Bind(R.id.setting_line)
    View line;


    public ItemViewSettingRightIcon(Context context) {
        super(context);
    }

    public ItemViewSettingRightIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewSettingRightIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ItemViewSettingRightIcon(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bind(SettingItem data) {
        super.bind(data);

        // Null removes a row listener left from an earlier bind.
        if (data.getPrimaryClickListener() != null)
            setOnClickListener(data.getPrimaryClickListener());
        else setOnClickListener(null);

        // An empty or null title clears the text.
        if (!TextUtils.isEmpty(data.getTitle()))
            titleView.setText(data.getTitle());
        else
            titleView.setText("");

        // -1 means the item has no right icon
        if (data.getSelectedIndex() == -1) {
            btn.setVisibility(GONE);
        } else {
            btn.setVisibility(VISIBLE);
            // The secondary listener is set even when it is null, so a shown button drops any old
            // handler. Any index other than -1 is used directly as the button's drawable resource
            // id.
            btn.setOnClickListener(data.getSecondaryClickListener());
            btn.setImageResource(data.getSelectedIndex());
        }
    }
}
