/*
 * Loads the signed-in user's phone contacts off the main thread behind a progress indicator, then
 * picks the next screen by whether they match the server's record. doInBackground fills the
 * fields, and onPostExecute reads them on the main thread, so the fields carry the result instead
 * of the Void return value. If the contacts differ, the contact upload screen opens. If they
 * match, the map is cached, a bus event is posted and the main screen opens. Both paths clear the
 * saved contact MD5 setting.
 */
package com.pelrotia.bibi.ui.author;

import android.os.AsyncTask;

import com.i.api.model.AuthorUser;
import com.media.core.utils.StringUtil;
import com.pelrotia.bibi.base.c.BusEvent;
import com.pelrotia.bibi.bitmap.CommonUtils;
import com.pelrotia.bibi.model.ContactUser;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.cache.UserCache;
import com.pelrotia.bibi.system.settings.SettingsManager;
import com.pelrotia.bibi.ui.main.ActivityMain;
import com.media.core.utils.TransitionType;
import de.greenrobot.event.EventBus;

import java.util.concurrent.ConcurrentHashMap;

public class ContactSyncTask2 extends AsyncTask<Void, Void, Void> {
    boolean contactsChanged = false;
    AuthorUser user;
    ConcurrentHashMap<String, ContactUser> contactsMap;
    String contactMd5;
    final ActivityVoiceLogin activity;

    public ContactSyncTask2(ActivityVoiceLogin activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        ToastManager.getInstance().showProgress(activity);
    }

    @Override
    protected Void doInBackground(Void... params) {
        user = AccountManager.getUser2(activity.getApplicationContext());
        contactsMap = CommonUtils.getUserContacts(activity.getApplicationContext(), user.getId());
        contactMd5 = CommonUtils.toJson(contactsMap);
        // Despite its name, contactMd5 holds the JSON text and the hash is taken here. A null
        // stored MD5 counts as changed, because equals(null) is false.
        contactsChanged = !StringUtil.md5(contactMd5).equals(user.getContactMd5());
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        onContactsLoaded(aVoid);
    }

    protected void onContactsLoaded(Void aVoid) {
        ToastManager.getInstance().dismissProgress();
        if (contactsChanged) {//如果改动了重新配置下
            SettingsManager.getInstance().getAccountSettings().setString("save_contact_md5_version", "");
            AppRouter.openUrlInActivityWithTransition(AppRouter.buildRecommendFriendUploadUrl(true, true, "login"), ActivityOpenContacts.class, TransitionType.PUSH_IN);
        } else {
            UserCache.getInstance().setContactMap(contactsMap);
            EventBus.getDefault().post(new BusEvent(1));
            SettingsManager.getInstance().getAccountSettings().setString("save_contact_md5_version", "");
            AppRouter.openActivityWithTransition(ActivityMain.class, TransitionType.GROW_FADE);
        }
    }
}
