/*
 * List adapter for the country-code picker on the mobile input screen. Each row is inflated from a
 * single-text layout and shows the entry's toString form, such as "+86" followed by its pinyin
 * field.
 */
package com.pelrotia.bibi.ui.author;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.i.core.ui.BaseListAdapter;
import com.pelrotia.bibi.R;

class CountryCodeAdapter extends BaseListAdapter<CountryCode> {

    final ActivityMobileInput activity;

    CountryCodeAdapter(ActivityMobileInput activity, Context context) {
        super(context);

        this.activity = activity;
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup parent) {
        // Passing false for attachToRoot returns the row unattached while it still gets layout
        // params from the parent.
        return inflater.inflate(R.layout.view_include_text_106, parent, false);
    }

    @Override
    public void bindView(CountryCode item, int position, View view) {
        TextView textView = (TextView) view.findViewById(R.id.text);
        textView.setText(item.toString());
    }
}
