/*
 * Handles the server reply to a contact upload. On success it stores a version string and the map
 * locally, then reloads recommendations. On failure it only shows the error, so nothing is stored.
 */
package com.pelrotia.bibi.ui.addfriend;

import com.i.api.model.base.BaseModel;
import com.i.api.request.ResponseCallback;
import com.media.core.utils.StringUtil;
import com.pelrotia.bibi.system.AppDataCache;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.cache.UserCache;
import com.pelrotia.bibi.system.settings.SettingsManager;

import java.util.concurrent.ConcurrentHashMap;

class ContactSaveCallback implements ResponseCallback {
  final FragmentRecommendFriends friends;
  final String contactsSource;
  final ConcurrentHashMap contactMap;

  ContactSaveCallback(FragmentRecommendFriends friends, String contactsSource, ConcurrentHashMap contactMap) {
    this.friends = friends;
    this.contactsSource = contactsSource;
    this.contactMap = contactMap;
  }

  @Override public void onCompleted(Object object) {
    saveContacts((BaseModel)object);
  }

  public void saveContacts(BaseModel baseModel) {
    // The lowercase MD5 of the uploaded contact text is saved as the version of the last stored
    // contacts.
    String md5Version = StringUtil.md5(contactsSource).toLowerCase();
    UserCache.getInstance().setContactMap(contactMap);
    SettingsManager.getInstance().getAccountSettings().putString("save_contact_md5_version", md5Version);
    AppDataCache.getInstance().saveObjectToCacheByKey(contactMap, "key_md5_contact_map");
    // The reload comes last, after the map is cached and persisted.
    friends.recommendLoader.load();
  }

  @Override public void onFail(Exception e) {
    ToastManager.getInstance().showError(e);
  }
}
