/*
 * Handles the reply to a nickname save. On success it hides the loading indicator, writes the new
 * nickname onto the fragment's cached user, persists that user through AccountManager and finishes
 * the hosting activity. On failure it only hides the indicator and shows the error.
 */
package com.pelrotia.bibi.ui.main.setting;

import com.i.api.model.base.BaseModel;
import com.i.api.request.ResponseCallback;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.ToastManager;

class EditNameSaveCallback implements ResponseCallback {
	EditNameSaveCallback(FragmentEditName fragment, String nickName) {
		this.fragment = fragment;
		this.nickName = nickName;
	}

	@Override
	public void onCompleted(Object object) {
		handleResponse((BaseModel)object);
	}

	public void handleResponse(BaseModel baseModel) {
		ToastManager.getInstance().hideLoading();
		fragment.account.getUser().setNickName(nickName);
		AccountManager.getInstance().updateUser(fragment.account.getUser(), fragment.getContext());
		fragment.getActivity().finish();
	}

	@Override
	public void onFail(Exception e) {
		ToastManager.getInstance().hideLoading();
		ToastManager.getInstance().showError(e);
	}

	final FragmentEditName fragment;
	final String nickName;
}
