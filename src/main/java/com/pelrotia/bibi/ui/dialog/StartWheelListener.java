/*
 * Change listener on the start wheel that stores the new index in the picker's startValue. It then
 * passes the stored start and end values to the picker's listener, if one is set.
 */
package com.pelrotia.bibi.ui.dialog;

import com.pelrotia.bibi.view.wheel.OnWheelChangedListener;
import com.pelrotia.bibi.view.wheel.WheelView;

class StartWheelListener implements OnWheelChangedListener {
	final DurationPicker picker;

	StartWheelListener(DurationPicker picker) {
		this.picker = picker;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		picker.startValue = newValue;
		if (picker.changeListener != null) {
			picker.changeListener.onValueChanged(picker.startValue, picker.endValue);
		}
	}

}
