/*
 * Renders SettingItem entries for ActivitySetting, where each item chooses its own layout. getView
 * does all the work: it inflates the layout, binds the item and sets the row divider.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.core.ui.BaseListAdapter;
import com.pelrotia.bibi.R;

class SettingAdapter extends BaseListAdapter<SettingItem> {
    final ActivitySetting activity;

    SettingAdapter(ActivitySetting activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup parent) {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SettingItem item = getItem(position);

        // A new view is inflated on every call and convertView is never reused, so rows with
        // different layouts cannot be mixed up. The root of every item layout must be an
        // ItemViewSetting, or this cast fails.
        ItemViewSetting view = (ItemViewSetting) inflater.inflate(item.getLayoutId(), parent, false);
        view.bind(item);

        // The last row never shows a divider. Otherwise the divider is hidden only when the next
        // item uses the space layout. For example, items [A, space, B] give A no divider, the
        // space row a visible one if it has img_divider, and B none.
        if (getCount() == position + 1) {
            View divider = view.findViewById(R.id.img_divider);
            if (null != divider)
            {
                divider.setVisibility(View.GONE);
            }
        } else {

            //下一个临近
            SettingItem nextItem = getItem(position+1);
            final View divider = view.findViewById(R.id.img_divider);
            if (null != divider)
            {
                if (nextItem.getLayoutId() == R.layout.view_setting_item_space )
                {
                    divider.setVisibility(View.GONE);
                }
                else
                {
                    divider.setVisibility(View.VISIBLE);
                }
            }
        }
        return view;
    }

    @Override
    public void bindView(SettingItem item, int position, View view) {

    }
}
