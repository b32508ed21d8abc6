/*
 * Shows a checkable list of recommended users and sends invitations for the checked ones.
 * RecommendUsersTask loads the list and reports through onLoadSuccess or onLoadError;
 * onLoadSuccess refills the adapter and recounts checks to set the toolbar title and button text.
 * inviteClick splits the checked rows into user ids and contact phone strings. With ids it runs a
 * RecommendInviteTask that also carries the phones; with only phones it runs the phone-invite
 * request; with neither it goes on to the main screen. requestContacts loads contacts only once
 * READ_CONTACTS is held, and retries after the permission is granted.
 */
package com.pelrotia.bibi.ui.addfriend;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.i.api.model.User;
import com.i.api.a.relation.ContactApplyRequest;
import com.i.api.a.relation.ContactInviteRequest;
import com.app.api.request.user.ContactUploadRequest;
import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadCallback;
import com.i.core.loader.LoadType;
import com.media.core.utils.AppUtils;
import com.media.core.utils.DebugLog;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.BaseFragment;
import com.pelrotia.bibi.base.ToolbarActivity;
import com.pelrotia.bibi.base.c.BusEvent;
import com.pelrotia.bibi.base.view.ProgressButtonView;
import com.pelrotia.bibi.conversation.sync.RecommendUsersTask;
import com.pelrotia.bibi.model.ContactUser;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.cache.UserCache;
import com.pelrotia.bibi.ui.main.ActivityMain;
import com.pelrotia.bibi.ui.media.SelectRecommendUserAdapter;
import com.pelrotia.bibi.bitmap.CommonUtils;
import com.pelrotia.bibi.view.listview.AutoLoadListView;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class FragmentRecommendFriends extends BaseFragment implements LoadCallback<List<User>> {

    /**
     * Values for fromType, which is passed to RecommendUsersTask when the loader is first built.
     */
    public static final String TYPE_ADD_CONTACT = "add_contact";
    public static final String TYPE_REGISTER = "register";
    public static final String TYPE_LOGIN = "login";

    /**
     * Request code that onRequestPermissionsResult matches to pick out the contacts permission
     * reply.
     */
    private static int REQUEST_READ_CONTACTS = 1;

    @Bind(R.id.listview)
    AutoLoadListView listView;

    @Bind(R.id.btn_invite)
    ProgressButtonView btnNext;

    SelectRecommendUserAdapter recommendAdapter;

    RecommendUsersTask recommendLoader;
    ContactUploadRequest contactUploadRequest;
    ContactLoadTask loadContactsTask;
    /**
     * Sent alongside the encrypted phone string in uploadContacts.
     */
    String token;

    public String fromType;

    /**
     * Read in initView and onLoadSuccess: false hides the invite button, makes rows non-checkable
     * and skips the checked-count title update.
     */
    public boolean selectable = true;
    public boolean loaded = false;

    /**
     * Number of checked users in the last loaded data, recounted from zero on each successful load
     * while selectable.
     */
    int checkedCount = 0;

    @OnClick(R.id.btn_invite)
    public void inviteClick() {
        // Both strings are built from the adapter's current items, and a checked user with both an
        // id and a contact id appears in both.
        String userIds = getCheckedUserIds();
        String phones = getCheckedContactPhones();
        if (TextUtils.isEmpty(userIds) && TextUtils.isEmpty(phones)) {
            // 没有选择任何人
            de.greenrobot.event.EventBus.getDefault().post(new BusEvent(1));
            // When nothing is checked, no request is sent: BusEvent(1) has already been posted and
            // the flow goes straight to the main screen.
            AppRouter.openActivityWithTransition(ActivityMain.class, TransitionType.GROW_FADE);
        } else {
            if (!TextUtils.isEmpty(userIds)) {
                ContactApplyRequest contactApplyRequest = new ContactApplyRequest(userIds);
                // The phones travel with the id-based apply request, so a tap covering both kinds
                // of row goes through this single task.
                RecommendInviteTask task = new RecommendInviteTask(this, getContext(), contactApplyRequest, phones);
                task.execute();
            } else {
                inviteByPhones();
            }
        }
    }

    final void inviteByPhones() {
        // Rebuilds the phone string from the current checks instead of taking one from the caller,
        // so it matches the list at the moment it runs.
        ContactInviteRequest contactInviteRequest = new ContactInviteRequest(getCheckedContactPhones());
        RecommendFinishTask recommendFinishTask = new RecommendFinishTask(this, getContext(), contactInviteRequest);
        recommendFinishTask.execute();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_friends;
    }

    @Override
    public void initView() {
        // The loader and the adapter are created only once and reused if initView runs again, so
        // the adapter keeps its rows across a view rebuild.
        if (recommendLoader == null) {
            recommendLoader = new RecommendUsersTask(this, getContext(), fromType);
        }
        if (recommendAdapter == null) {
            recommendAdapter = new SelectRecommendUserAdapter(getContext());
        }
        if (selectable) {
            btnNext.setVisibility(View.VISIBLE);
        } else {
            btnNext.setVisibility(View.GONE);
        }
        recommendAdapter.setCheckable(selectable);
        listView.setAdapter(recommendAdapter);
        // The footer is given 0 here; onLoadSuccess later passes it the real item count.
        listView.setDisableFooterLoading();
        listView.setFooterListener(new RecommendFooterListener(this));
        listView.changeFooterView(0);

        listView.setOnItemClickListener(new RecommendItemClickListener(this));
    }

    /**
     * Copies the checked flag from the given user onto every adapter item with the same non-empty
     * id. A user with an empty id changes nothing.
     */
    final void updateCheckedState(User user) {
        for (User u : recommendAdapter.getItems()) {
            if (!TextUtils.isEmpty(user.getId())
                    && user.getId().equals(u.getId())) {
                u.setIsChecked(user.getIsChecked());
            }
        }
    }

    @Override
    public void scheduleLoad() {
        // Posting on the list view runs the refresh on the UI thread after 300 ms.
        listView.postDelayed(new RecommendRefreshRunnable(this), 300);
    }

    @Override
    public void onLoadSuccess(AsyncLoader loader, List<User> data, LoadType type) {
        DebugLog.debug("didFinishedLoadingData");
        ToastManager.getInstance().cancelProgress();
        // Old rows are cleared before the new ones are added, so each load replaces the list
        // instead of appending to it.
        if (recommendAdapter.getItems() != null) {
            recommendAdapter.getItems().clear();
        }
        recommendAdapter.addItems(data);
        recommendAdapter.notifyDataSetChanged();

        // A null data list skips the footer update.
        if (data != null && listView != null) {
            listView.changeFooterView(data.size());
        }
        if (selectable) {
            // Example: three loaded users, two of them pre-checked, give checkedCount 2, a title
            // from selected_more with 2 and the button text next_step. With none checked, the
            // button reads invite and the title is invite_friends.
            checkedCount = 0;
            for (User user : data) {
                if (user.getIsChecked()) {
                    checkedCount++;
                }
            }
            if (checkedCount > 0) {
                String tip = getResources().getString(R.string.selected_more, checkedCount);
                ((ToolbarActivity) getActivity()).setTitle(tip);
                btnNext.setText(getString(R.string.next_step));
            } else {
                btnNext.setText(getString(R.string.invite));
                ((ToolbarActivity) getActivity()).setTitle(R.string.invite_friends);
            }
        }
    }

    @Override
    public void onLoadError(AsyncLoader loader, Exception error, LoadType type) {
        DebugLog.debug("didLoadDataFail");
        ToastManager.getInstance().cancelProgress();
        ToastManager.getInstance().showError(error);
    }

    final void requestContacts() {
        // The runtime permission is checked only when isAboveApi22 holds; otherwise the contacts
        // task starts at once.
        if (AppUtils.isAboveApi22()) {
            if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted
                requestPermissions(new String[]{android.Manifest.permission.READ_CONTACTS},
                        REQUEST_READ_CONTACTS);
            } else {
                // Permission has already been granted
                loadContactsTask = new ContactLoadTask(this);
                loadContactsTask.execute();
            }
        } else {
            loadContactsTask = new ContactLoadTask(this);
            loadContactsTask.execute();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_READ_CONTACTS && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Only a granted reply to this request code re-enters requestContacts, which then
            // finds the permission and starts the task. A denial or an empty result does nothing.
            requestContacts();
        }
    }

    public void uploadContacts(ConcurrentHashMap<String, ContactUser> phoneMap, String phones) {
        // The phone string is encrypted with CommonUtils before upload, and the callback gets both
        // the raw phones and the phone map.
        contactUploadRequest = new ContactUploadRequest(token, CommonUtils.encryptData(phones, getContext()));
        contactUploadRequest.execute(this, new ContactSaveCallback(this, phones, phoneMap));
    }

    /**
     * Joins the ids of checked users that have a non-empty id, separated by commas. For example,
     * ids 7 and 9 give "7,9"; with no checked ids it returns an empty string.
     */
    private String getCheckedUserIds() {
        StringBuilder selectIds = new StringBuilder();
        final List<User> userList = recommendAdapter.getItems();
        for (User user : userList) {
            if (!TextUtils.isEmpty(user.getId()) && user.getIsChecked()) {
                selectIds.append(user.getId()).append(",");
            }
        }
        // Each append adds a non-empty part plus a comma, so a length above 1 means at least one
        // entry, and the trailing comma is cut.
        if (selectIds.length() > 1) {
            selectIds = selectIds.replace(selectIds.length() - 1, selectIds.length(), "");
        }
        return selectIds.toString();
    }

    /**
     * Collects "countyCode phone" strings for checked rows that either have no id or have a
     * contact id, and whose contact is found in UserCache. For example, codes 1 and 44 give "1
     * 555,44 777". Checked rows whose contact isn't cached are left out.
     */
    private String getCheckedContactPhones() {
        StringBuilder selectIds = new StringBuilder();
        final List<User> userList = recommendAdapter.getItems();
        for (User user : userList) {
            if (TextUtils.isEmpty(user.getId())
                    || !TextUtils.isEmpty(user.getContactId())) {
                if (user.getIsChecked()) {
                    ContactUser contactUser = UserCache.getInstance().getContact(user.getContactId());
                    if (contactUser != null) {
                        selectIds.append(contactUser.getCountyCode() + " " + contactUser.getPhoneNumber()).append(",");
                    }
                }
            }
        }
        // Same trailing-comma cut as for ids; each entry holds at least the space plus its comma.
        if (selectIds.length() > 1) {
            selectIds = selectIds.replace(selectIds.length() - 1, selectIds.length(), "");
        }
        return selectIds.toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the contacts task, with interruption, if it was started and not already
        // cancelled.
        if (loadContactsTask != null && !loadContactsTask.isCancelled()) {
            loadContactsTask.cancel(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses any progress still showing from a load once the fragment stops.
        ToastManager.getInstance().cancelProgress();
    }
}
