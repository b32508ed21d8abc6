/*
 * Handles a tap in the country picker by showing the chosen code with a leading plus sign in the
 * code view.
 */
package com.pelrotia.bibi.ui.author;

import android.view.View;
import android.widget.AdapterView;

class CountryCodeItemClick implements AdapterView.OnItemClickListener {
    final ActivityMobileInput activity;

    CountryCodeItemClick(ActivityMobileInput activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        CountryCode item = (CountryCode) activity.countryPicker.getItem(position);
        String countryCode = "+" + item.getCode();

        // The tag holds the whole CountryCode entry, so its name stays available beside the
        // displayed "+code" text.
        activity.tvCode.setTag(item);
        activity.tvCode.setText(countryCode);
    }
}
