/*
 * Wheel adapter with 24 items, one label per hour from 0:00 to 23:00. Each item inflates
 * wheel_text_item and writes its label into the content_card text view. The picker and wheel are
 * stored but not read in this class.
 */
package com.pelrotia.bibi.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelrotia.bibi.R;
import com.pelrotia.bibi.view.wheel.WheelView;
import com.pelrotia.bibi.view.wheel.adapter.AbstractWheelTextAdapter;

class HourWheelAdapter extends AbstractWheelTextAdapter {
	final DurationPicker picker;
	private WheelView wheel;

	protected HourWheelAdapter(DurationPicker picker, Context context, WheelView wheel) {
        super(context, R.layout.wheel_text_item, 0);
        this.picker = picker;
        setItemTextResource(R.id.content_card);
		this.wheel = wheel;
    }
    
    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        View view = super.getItem(index, cachedView, parent);
        return view;
    }

	@Override
	public int getItemsCount() {
		return 24;
	}

	@Override
	protected CharSequence getItemText(int index) {
		// The hour is not zero-padded: index 9 gives "9:00" and index 0 gives "0:00".
		return index + ":00";
	}
    
}
