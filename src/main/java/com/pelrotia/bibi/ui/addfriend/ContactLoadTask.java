/*
 * Reads the user's contacts on a background thread and passes them to the recommend-friends
 * fragment for upload. loadContacts fills contactMap and its JSON text, then showContacts, which
 * runs afterwards on the main thread, hands both to uploadContacts.
 */
package com.pelrotia.bibi.ui.addfriend;

import android.os.AsyncTask;

import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.bitmap.CommonUtils;
import com.pelrotia.bibi.model.ContactUser;

import java.util.concurrent.ConcurrentHashMap;

public class ContactLoadTask extends AsyncTask<Void, Void, Void> {
  final FragmentRecommendFriends friends;
  ConcurrentHashMap<String, ContactUser> contactMap;
  String contactMd5;

  public ContactLoadTask(FragmentRecommendFriends friends) {
    this.friends = friends;
  }

  @Override protected Void doInBackground(Void... params) {
    return loadContacts(params);
  }

  @Override protected void onPostExecute(Void aVoid) {
    showContacts(aVoid);
  }

  protected Void loadContacts(Void... params) {
    contactMap = CommonUtils.getUserContacts(BApplication.getAppContext(), friends.token);
    contactMd5 = CommonUtils.toJson(contactMap);
    return null;
  }

  protected void showContacts(Void contacts) {
    // The result is dropped when the fragment has no activity or its activity is finishing.
    if(friends.getActivity() != null && !friends.getActivity().isFinishing()) {
      friends.uploadContacts(contactMap, contactMd5);
    }
  }

}
