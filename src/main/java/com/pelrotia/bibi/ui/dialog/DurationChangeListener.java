/*
 * Callback that gets a DurationPicker's start and end wheel indexes after either wheel changes.
 */
package com.pelrotia.bibi.ui.dialog;

public interface DurationChangeListener {
	void onValueChanged(int start, int end);
}
