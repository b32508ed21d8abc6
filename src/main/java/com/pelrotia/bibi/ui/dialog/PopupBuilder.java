/*
 * Collects a context, an image URL and a caption for a PopupDialog. create builds the dialog and
 * shows it at once.
 */
package com.pelrotia.bibi.ui.dialog;

import android.content.Context;

public class PopupBuilder {
	
	protected String imageUrl;
	protected String text;
	protected Context context;
	
	public PopupBuilder(Context context) {
		this.context = context;
	}
	
	public PopupBuilder setContent(String imageUrl, String text) {
		this.imageUrl = imageUrl;
		this.text = text;
		return this;
	}
	
	/**
	 * The returned dialog is already showing. Call setContent first, or the URL and text are still
	 * null.
	 */
	public PopupDialog create() {
		PopupDialog dialog = new PopupDialog(this);
		dialog.show();
		return dialog;
	}
	
	
	
}
