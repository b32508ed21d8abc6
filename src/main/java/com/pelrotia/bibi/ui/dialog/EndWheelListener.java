/*
 * Change listener on the end wheel that stores the new index in the picker's endValue. It then
 * passes the stored start and end values to the picker's listener, if one is set.
 */
package com.pelrotia.bibi.ui.dialog;

import com.pelrotia.bibi.view.wheel.OnWheelChangedListener;
import com.pelrotia.bibi.view.wheel.WheelView;

class EndWheelListener implements OnWheelChangedListener {
	final DurationPicker picker;

	EndWheelListener(DurationPicker picker) {
		this.picker = picker;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		picker.endValue = newValue;
		if (picker.changeListener != null) {
			picker.changeListener.onValueChanged(picker.startValue, picker.endValue);
		}
	}
}
