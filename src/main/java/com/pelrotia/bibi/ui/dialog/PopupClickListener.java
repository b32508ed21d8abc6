/*
 * Click handler on the popup's whole content view that starts the animated dismissal.
 */
package com.pelrotia.bibi.ui.dialog;

import android.view.View;

class PopupClickListener implements android.view.View.OnClickListener {
	final PopupDialog popup;
	PopupClickListener(PopupDialog popup) {
		this.popup = popup;
	}
	@Override
	public void onClick(View v) { //点击关闭
		if (!popup.dismissing) {//没有关闭则一直执行点击关闭过程
			popup.dismissWithAnimation();
		}
	}
}
