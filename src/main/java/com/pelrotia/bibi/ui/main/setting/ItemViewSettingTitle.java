/*
 * Settings row with a title, a summary line and an optional check mark after the summary. bind
 * refreshes the click listener, both texts and the mark on every call, so a reused row shows only
 * the current item.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelrotia.bibi.R;

public class ItemViewSettingTitle extends ItemViewSetting {

    @Bind(R.id.view_title)
    TextView titleView;

    @Bind(R.id.sub_title)
    TextView subTitleView;

    @Bind(R.id.setting_line)
    View line;


    public ItemViewSettingTitle(Context context) {
        super(context);
    }

    public ItemViewSettingTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewSettingTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ItemViewSettingTitle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bind(SettingItem data) {
        super.bind(data);

        // Null removes a listener left from the item this row showed before.
        if (data.getPrimaryClickListener() != null)
            setOnClickListener(data.getPrimaryClickListener());
        else setOnClickListener(null);

        // TextUtils.isEmpty treats null and "" alike, and both clear the title.
        if (!TextUtils.isEmpty(data.getTitle()))
            titleView.setText(data.getTitle());
        else
            titleView.setText("");

        // The same rule applies to the summary: an empty or null value blanks it.
        if (!TextUtils.isEmpty(data.getSummary()))
            subTitleView.setText(data.getSummary());
        else
            subTitleView.setText("");

        // isChecked adds a check drawable at the right end of the summary. Otherwise zeros on all
        // four sides remove it, so a recycled row loses a stale mark.
        if (data.isChecked()) {
            subTitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_follow_setting_check, 0);
        } else {
            subTitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
