/*
 * Compound layout holding two hour wheels, start and end, each with its own HourWheelAdapter of 24
 * entries. When the layout is inflated it binds the wheels, styles them, and attaches listeners.
 * Those listeners store the new index in startValue or endValue and report both values to
 * changeListener. setValue moves both wheels and records the indexes. It needs onFinishInflate to
 * have run, because the wheels are null before then.
 */
package com.pelrotia.bibi.ui.dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrotia.bibi.R;
import com.pelrotia.bibi.view.wheel.WheelView;

public class DurationPicker extends RelativeLayout {
	
	@Bind(R.id.start)
	WheelView startView;
	
	@Bind(R.id.end)
	WheelView endView;

	/**
	 * These fields hold wheel indexes, not times; index 7 is shown as 7:00. Keeping both here lets
	 * one wheel's listener report the other wheel's last value.
	 */
	int startValue = 0;
	int endValue = 0;
	DurationChangeListener changeListener;
	
	HourWheelAdapter startAdapter;
	HourWheelAdapter endAdapter;

	public DurationPicker(Context context) {
		super(context);
	}
	public DurationPicker(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@TargetApi(21)
	public DurationPicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public DurationPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onFinishInflate() {		
		super.onFinishInflate();
		// Must come before any wheel call because it fills startView and endView.
		ButterKnife.bind(this);
		
		startAdapter = new HourWheelAdapter(this, getContext(), startView);
		endAdapter = new HourWheelAdapter(this, getContext(), endView);
		
		startView.setViewAdapter(startAdapter);
		endView.setViewAdapter(endAdapter);
		
		startView.setWheelBackground(R.color.transparent);
		startView.setWheelForeground(R.color.transparent);
		startView.setShadowColor(0x2e2e2e, 0x2e2e2e, 0x2e2e2e);
		// Each wheel shows three rows at a time.
		startView.setVisibleItems(3);
		
		endView.setWheelBackground(R.color.transparent);
		endView.setWheelForeground(R.color.transparent);
		endView.setShadowColor(0x2e2e2e, 0x2e2e2e, 0x2e2e2e);
		endView.setVisibleItems(3);
		
		startView.addChangingListener(new StartWheelListener(this));
		endView.addChangingListener(new EndWheelListener(this));
	}

	public void setPickerChangeListener(DurationChangeListener changeListener) {
		this.changeListener = changeListener;
	}

	/**
	 * Takes indexes in 0..23, the adapter's range. Example: after setValue(8, 17), spinning the
	 * start wheel to 9 reports (9, 17).
	 */
	public void setValue(int start, int end) {
		startView.setCurrentItem(start);
		startValue = start;
		
		endView.setCurrentItem(end);
		endValue = end;
	}
	
}
