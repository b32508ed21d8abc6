/*
 * After verification, checks whether the phone's contacts differ from those recorded for the user
 * and picks the next screen. doInBackground reads and hashes the contacts through loadContacts.
 * onPreExecute and onPostExecute run on the main thread and start and stop the button's loading
 * state. If the contacts changed, the user goes to the contact upload screen. If not, the contacts
 * are cached, BusEvent(1) is posted and the main screen opens.
 */
package com.pelrotia.bibi.ui.author;

import android.os.AsyncTask;

import com.i.api.model.AuthorUser;
import com.media.core.utils.KeyboardUtils;
import com.media.core.utils.StringUtil;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.base.c.BusEvent;
import com.pelrotia.bibi.bitmap.CommonUtils;
import com.pelrotia.bibi.model.ContactUser;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.cache.UserCache;
import com.pelrotia.bibi.system.settings.SettingsManager;
import com.pelrotia.bibi.ui.main.ActivityMain;

import de.greenrobot.event.EventBus;

import java.util.concurrent.ConcurrentHashMap;

public class ContactSyncTask extends AsyncTask<Void, Object, Void> {
	final ActivityVerifyCode verifyActivity;
	ConcurrentHashMap<String, ContactUser> contacts;
	/**
	 * Holds the contacts' JSON text; only its MD5 is compared with the user's stored value.
	 */
	String contactsMd5;
	boolean contactsChanged = false;

	public ContactSyncTask(ActivityVerifyCode activity) {
		super();
		verifyActivity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		verifyActivity.progressButton.startLoading();
	}

	protected Void loadContacts(Void... params) {
		AuthorUser user = AccountManager.getCurrentUser(verifyActivity.getApplicationContext());
		//加载本地通讯录
		contacts = CommonUtils.getUserContacts(verifyActivity.getApplicationContext(), user.getId());
		contactsMd5 = CommonUtils.toJson(contacts);//联系人的json数据
		contactsChanged = !StringUtil.md5(contactsMd5).equals(verifyActivity.user.getContactMd5());
		return null;
	}

	protected void handleResult(Void result) {
		verifyActivity.progressButton.stopLoading();

		//本地通讯录有变化
		if (contactsChanged) {
			verifyActivity.user.setIsNeedShowInviteContact(false);
			// Both branches clear the saved contact version before they navigate.
			SettingsManager.getInstance().getAccountSettings().setString("save_contact_md5_version", "");
			AppRouter.openUrlInActivityWithTransition(AppRouter
							.buildRecommendFriendUploadUrl(true, true, "login"), ActivityOpenContacts.class, TransitionType.PUSH_IN);
		}
		//本地通讯录没变化
		else {
			UserCache.getInstance().setContactMap(contacts);
			EventBus.getDefault().post(new BusEvent(1));
			KeyboardUtils.hideKeyboard(verifyActivity);
			SettingsManager.getInstance().getAccountSettings().setString("save_contact_md5_version", "");
			AppRouter.openActivityWithTransition(ActivityMain.class, TransitionType.GROW_FADE);
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadContacts(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		handleResult(result);
	}
}
