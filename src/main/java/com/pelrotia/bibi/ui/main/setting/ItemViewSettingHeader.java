/*
 * Section header row for a settings list that shows only the item's title and takes no click
 * listener.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.Bind;

import com.pelrotia.bibi.R;

public class ItemViewSettingHeader extends ItemViewSetting {

    @Bind(R.id.view_title)
    TextView titleView;


    public ItemViewSettingHeader(Context context) {
        super(context);
    }

    public ItemViewSettingHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewSettingHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ItemViewSettingHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void bind(SettingItem data) {
        super.bind(data);

        // TextUtils.isEmpty covers both null and "". In either case the text is cleared, so a
        // reused header never keeps an earlier title. For example, binding "Sound" and then an
        // item with a null title leaves the header blank.
        if (!TextUtils.isEmpty(data.getTitle()))
            titleView.setText(data.getTitle());
        else
            titleView.setText("");
    }
}
