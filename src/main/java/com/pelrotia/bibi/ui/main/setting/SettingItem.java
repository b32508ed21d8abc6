/*
 * Holds the data for one row of a settings list: display texts, a selected index, two flags, two
 * click listeners and the layout used to draw the row. SettingAdapter reads layoutId to inflate
 * the row, and compares the next item's layoutId with the space layout to decide whether to show a
 * divider.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import com.i.core.model.BaseType;

/***
 * 设置页面的内容
 */
public class SettingItem extends BaseType
{
	private String title;
	private String summary;
	private String detail;
	private String hint;
	/**
	 * Stays -1 until setSelectedIndex is called.
	 */
	private int selectedIndex = -1;
	/**
	 * Has no default, so it stays 0 until setLayoutId is called. SettingAdapter inflates whatever
	 * id is stored here, so every item needs a layout set before it is shown.
	 */
	private int layoutId ;
	private View.OnClickListener primaryClickListener;
	private View.OnClickListener secondaryClickListener;
	/**
	 * Starts false, as does enabled below, so an item is unchecked and disabled unless set
	 * otherwise.
	 */
	private boolean checked = false;

	/*** 是否可用 */
	private boolean enabled = false;

	public int getLayoutId() {
		return layoutId;
	}

	public void setLayoutId(int layoutId) {
		this.layoutId = layoutId;
	}

	public String getTitle() {
		return title;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public View.OnClickListener getPrimaryClickListener() {
		return primaryClickListener;
	}

	public void setPrimaryClickListener(View.OnClickListener primaryClickListener) {
		this.primaryClickListener = primaryClickListener;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public View.OnClickListener getSecondaryClickListener() {
		return secondaryClickListener;
	}

	public void setSecondaryClickListener(View.OnClickListener secondaryClickListener) {
		this.secondaryClickListener = secondaryClickListener;
	}
}
