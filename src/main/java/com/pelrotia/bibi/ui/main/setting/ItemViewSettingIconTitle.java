/*
 * Settings row with a leading icon, a title and a summary line. bind resets every part from the
 * SettingItem on each call: click listener, both texts, the check mark beside the summary, and the
 * icon. Because of this, a row reused for another item carries nothing over from the last one.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.pelrotia.bibi.R;

public class ItemViewSettingIconTitle extends ItemViewSetting {

    @Bind(R.id.text_title)
    TextView titleView;

    @Bind(R.id.text_desc)
    TextView subTitleView;

    @Bind(R.id.view_image_icon)
    ImageView imageIcon;

    @Bind(R.id.setting_line)
    View line;


    public ItemViewSettingIconTitle(Context context) {
        super(context);
    }

    public ItemViewSettingIconTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewSettingIconTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ItemViewSettingIconTitle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bind(SettingItem data) {
        super.bind(data);

        // Setting null when the item has no listener removes a handler left from a previous item.
        if (data.getPrimaryClickListener() != null)
            setOnClickListener(data.getPrimaryClickListener());
        else setOnClickListener(null);

        if (!TextUtils.isEmpty(data.getTitle()))
            titleView.setText(data.getTitle());
        else
            titleView.setText("");

        // An empty or null summary clears the text instead of keeping the old one.
        if (!TextUtils.isEmpty(data.getSummary()))
            subTitleView.setText(data.getSummary());
        else
            subTitleView.setText("");

        // The check mark is drawn at the right end of the summary text. Passing 0 for all four
        // sides removes any mark drawn before.
        if (data.isChecked()) {
            subTitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_follow_setting_check, 0);
        } else {
            subTitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // The item's selected index is passed straight in as the drawable resource id for the
        // icon.
        imageIcon.setImageResource(data.getSelectedIndex());

    }
}
