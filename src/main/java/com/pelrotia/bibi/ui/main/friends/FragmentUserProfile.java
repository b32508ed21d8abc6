/*
 * Shows one user's profile and the actions allowed on that user. initView reads the user for
 * userId from UserCache and asks the cache to fetch it when it is missing or has no nickname.
 * refreshUserInfo then fills in the name, the id line, the gender icon, the contact phone row and
 * the action rows, based on relationship, status and the official flag. Clicks open
 * MaterialDialogs or send block and friend-removal requests, whose results go to the listener and
 * callback classes. PairUpdateAllEvent and AccountUpdateEvent, registered in onPrepared, redraw
 * the page once the cache has newer data. userId must be set before initView runs.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.i.api.a.relation.BlacklistBlockRequest;
import com.i.api.a.relation.FriendRemoveRequest;
import com.i.api.model.User;
import com.media.core.utils.TransitionType;
import me.drakeet.materialdialog.MaterialDialog;
import com.pelrotia.bibi.AppConfig;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.BaseFragment;
import com.pelrotia.bibi.base.c.AccountUpdateEvent;
import com.pelrotia.bibi.base.c.PairUpdateAllEvent;
import com.pelrotia.bibi.model.ContactUser;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.cache.UserCache;
import com.pelrotia.bibi.ui.addfriend.ActivityApplyFriend;

import de.greenrobot.event.EventBus;

public class FragmentUserProfile extends BaseFragment {
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_user_id)
    TextView tvUserId;
    @Bind(R.id.view_user_info)
    View btnPhoneProfile;
    @Bind(R.id.layoutSettings)
    View layoutSettings;
    @Bind(R.id.view_add_friend)
    View viewAddFriend;
    @Bind(R.id.view_del_friend)
    View viewDelFriend;
    @Bind(R.id.view_remark_name)
    View viewRemarkName;
    @Bind(R.id.view_shield)
    View viewShield;
    @Bind(R.id.view_report)
    View viewReport;
    @Bind(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;


    /**
     * Set by refreshUserInfo, and null when the user has no cached contact. In that case the phone
     * row is hidden, so phoneClick is only reachable when this field is set.
     */
    ContactUser contactUser;
    public String userId;
    /**
     * Stays null until the cache holds the user. refreshUserInfo only runs once this field has
     * been read as non-null.
     */
    User user;

    /**
     * The method returns the result of the AppConfig check, so the press counts as consumed only
     * when the toast is shown.
     */
    @OnLongClick({R.id.tv_name})
    public boolean tvNameLongClick() {
        // toasts the user's id when the current account passes the AppConfig check
        boolean isDebugUser = AppConfig.isIgnoredErrorCode(AccountManager.getCurrentUserId());
        if (isDebugUser) {
            ToastManager.getInstance().showToast(this.user.getId(), 0);
        }
        return isDebugUser;
    }

    @OnClick({R.id.view_user_info})
    public void phoneClick() {
        MaterialDialog dialog = new MaterialDialog(getContext());
        // The dialog is titled with the contact's name, and both button listeners receive the
        // dialog so they can act on it.
        dialog.setTitle(this.contactUser.getContactName());
        dialog.setMessage(R.string.dialog_profiel_phone_content);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton(R.string.dialog_profiel_phone_ok, new CallPhoneClickListener(this, dialog));
        dialog.setNegativeButton(R.string.cancel, new CallDialogCancelListener(this, dialog));
        dialog.show();
    }

    @OnClick({R.id.view_add_friend})
    public void setBtnAddFriendClick() {
        // Builds a preview URL from the user and opens ActivityApplyFriend with a push-in
        // transition.
        AppRouter.openUrlInActivityWithTransition(AppRouter.buildUserPreviewUrl(this.user), ActivityApplyFriend.class, TransitionType.PUSH_IN);
    }

    @OnClick({R.id.view_remark_name})
    public void remarkClick() {
        // The field is filled with the display name and the cursor is placed at its end. For
        // example, "Ann" gives a selection of 3. The keyboard is requested 400 ms after show()
        // through a Handler on the calling thread's looper.
        final EditText editText = new EditText(getContext());
        MaterialDialog dialog = new MaterialDialog(getContext());
        dialog.setTitle(R.string.dialog_profiel_remarkname_title);
        dialog.setContentView(editText);
        editText.setText(this.user.getDisplayName());
        editText.setSelection(this.user.getDisplayName().length());
        // The confirm listener gets the EditText so it can read the new name, and the dialog so it
        // can close it.
        dialog.setPositiveButton("确定", new RemarkConfirmClickListener(this, editText, dialog));
        dialog.setNegativeButton(R.string.cancel, new RemarkDialogCancelListener(this, dialog));
        dialog.show();
        new Handler().postDelayed(new ShowKeyboardRunnable(this,editText), 400);
    }

    @OnClick({R.id.view_del_friend})
    public void delFriendClick() {
        MaterialDialog dialog = new MaterialDialog(getContext());
        dialog.setMessage(R.string.dialog_profiel_friend_content);
        // The confirm button's listener is given this fragment. requestDeleteFriend is the method
        // here that sends the removal.
        dialog.setPositiveButton(R.string.dialog_profiel_phone_ok, new ConfirmDialogClickListener(this, dialog));
        dialog.setNegativeButton(R.string.cancel, new DeleteDialogCancelListener(this, dialog));
        dialog.show();
    }

    @OnClick({R.id.view_shield})
    public void shieldClick() {
        // Blocking is sent at once, with no confirmation dialog, and it uses the userId field
        // rather than the cached user's id.
        BlacklistBlockRequest blacklistBlockRequest = new BlacklistBlockRequest(this.userId);
        ToastManager.getInstance().showLoading(getContext());
        blacklistBlockRequest.execute(this, new ShieldUserCallback(this));
    }

    @OnClick({R.id.view_report})
    public void reportClick() {
        MaterialDialog dialog = new MaterialDialog(getContext());
        dialog.setMessage(R.string.dialog_profiel_report_content);
        // Here the confirm button gets ShieldUserClickListener, which receives only the fragment
        // and not the dialog.
        dialog.setPositiveButton(R.string.dialog_profiel_phone_ok, new ShieldUserClickListener(this));
        dialog.setNegativeButton(R.string.cancel, new BlockDialogCancelListener(this, dialog));
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_profile;
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        // initView also runs again on AccountUpdateEvent. When the user is missing, the early
        // return leaves the views as the layout defines them until a PairUpdateAllEvent brings the
        // cached user. A user with no nickname is still drawn while the fetch runs.
        this.user = UserCache.getInstance().getUser(this.userId);
        if (this.user == null) {
            UserCache.getInstance().fetchUser(this.userId);
            return;
        }
        if (TextUtils.isEmpty(this.user.getNickName())) {
            UserCache.getInstance().fetchUser(this.userId);
        }
        refreshUserInfo();
    }

    /**
     * The view count is shown only when it is above 0. If the display name equals the nickname,
     * only the count is shown, or empty text for a count of 0. Otherwise the prefix and nickname
     * come first: nickname "Bo" with count 5 gives the prefix, "Bo | 5", and with count 0 just the
     * prefix and "Bo".
     */
    final void showUserId() {
        CharSequence resourceViewCount = null;
        if (this.user.getResourceViewCount() > 0) {
            resourceViewCount = this.user.getResourceViewCount() + "";
        }
        if (this.user.getDisplayName().equals(this.user.getNickName())) {
            this.tvUserId.setText(resourceViewCount);
        } else {
            TextView textView = this.tvUserId;
            StringBuilder append = new StringBuilder().append("昵称: ").append(this.user.getNickName());
            String str = resourceViewCount == null ? "" : " | " + resourceViewCount;
            textView.setText(append.append(str).toString());
        }
    }

    /**
     * The remark name is used first, then the nickname, then the id. When all three are empty, the
     * old text is left in place.
     */
    final void showName() {
        if (!TextUtils.isEmpty(this.user.getRemarkName())) {
            this.tvName.setText(this.user.getRemarkName());
        } else if (!TextUtils.isEmpty(this.user.getNickName())) {
            this.tvName.setText(this.user.getNickName());
        } else if (!TextUtils.isEmpty(this.user.getId())) {
            this.tvName.setText(this.user.getId());
        }
    }

    private void refreshUserInfo() {
        showName();
        showUserId();
        // Only "f" selects the female icon. Any other gender, including null, gets the male icon.
        if ("f".equals(this.user.getGender())) {
            this.tvUserId.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_profile_female, 0, 0, 0);
        } else {
            this.tvUserId.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_profile_male, 0, 0, 0);
        }
        this.contactUser = UserCache.getInstance().getContact(this.user.getContactId());
        if (this.contactUser == null) {
            this.btnPhoneProfile.setVisibility(View.GONE);
        } else {
            this.btnPhoneProfile.setVisibility(View.VISIBLE);
            this.tvPhoneNumber.setText(this.contactUser.getContactName() + " :" + this.contactUser.getPhoneNumber());
        }
        // The rows depend on the relationship. "both" and "follow" show delete and remark. "fans"
        // shows report and shield. "none", "block", "blocked" and "both_block" show shield and
        // add. Any other value leaves the rows as they were.
        if ("both".equals(this.user.getRelationShip())) {
            this.viewReport.setVisibility(View.GONE);
            this.viewShield.setVisibility(View.GONE);
            this.viewDelFriend.setVisibility(View.VISIBLE);
            this.viewAddFriend.setVisibility(View.GONE);
            this.viewRemarkName.setVisibility(View.VISIBLE);
        } else if ("follow".equals(this.user.getRelationShip())) {
            this.viewReport.setVisibility(View.GONE);
            this.viewShield.setVisibility(View.GONE);
            this.viewDelFriend.setVisibility(View.VISIBLE);
            this.viewAddFriend.setVisibility(View.GONE);
            this.viewRemarkName.setVisibility(View.VISIBLE);
        } else if ("fans".equals(this.user.getRelationShip())) {
            this.viewReport.setVisibility(View.VISIBLE);
            this.viewShield.setVisibility(View.VISIBLE);
            this.viewDelFriend.setVisibility(View.GONE);
            this.viewAddFriend.setVisibility(View.GONE);
            this.viewRemarkName.setVisibility(View.GONE);
        } else if ("none".equals(this.user.getRelationShip()) || "block".equals(this.user.getRelationShip()) || "blocked".equals(this.user.getRelationShip()) || "both_block".equals(this.user.getRelationShip())) {
            this.viewReport.setVisibility(View.GONE);
            this.viewShield.setVisibility(View.VISIBLE);
            this.viewDelFriend.setVisibility(View.GONE);
            this.viewAddFriend.setVisibility(View.VISIBLE);
            this.viewRemarkName.setVisibility(View.GONE);
        }
        // Status 1 replaces the id line with the ban_content string, removes its icon and shows
        // report whatever the relationship. Other statuses only make the id line visible.
        if (this.user.getUserStatus() == 1) {
            this.tvName.setBackgroundResource(R.drawable.ic_user_ban);
            this.tvUserId.setText(getString(R.string.ban_content));
            this.viewReport.setVisibility(View.VISIBLE);
            this.tvUserId.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            this.tvName.setBackgroundResource(R.drawable.shap_radius);
            this.tvUserId.setVisibility(View.VISIBLE);
        }
        // An official account hides the whole settings block and returns early, so the VISIBLE
        // below is skipped. Every other user gets the block made visible again on each refresh.
        if (this.user.isOfficial()) {
            this.layoutSettings.setVisibility(View.GONE);
            this.tvUserId.setText(getString(R.string.profile_official_text));
            this.tvName.setBackgroundResource(R.drawable.shap_radius);
            this.tvUserId.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            return;
        }
        this.layoutSettings.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
    }

    public void onEventMainThread(PairUpdateAllEvent event) {
        if ("EVENT_UPDATE_ALL".equals(event.key)) {
            // Only a bulk update whose value contains this userId triggers a redraw. The null
            // check on tvName and the finishing check skip views that are unbound or about to
            // close.
            if (event.value.contains(this.userId)) {
                this.user = UserCache.getInstance().getUser(this.userId);
                if (this.tvName != null && !getActivity().isFinishing()) {
                    refreshUserInfo();
                }
            }
        }
    }

    public void onEventMainThread(AccountUpdateEvent event) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // A change to the account reruns initView in full, including the cache lookup and the
            // fetch.
            initView();
        }
    }

    final void requestDeleteFriend() {
        // The spinner is shown before the request is sent, and the outcome goes to
        // DeleteFriendCallback.
        FriendRemoveRequest removeRequest = new FriendRemoveRequest(this.userId);
        ToastManager.getInstance().showLoading(getContext());
        removeRequest.execute(this, new DeleteFriendCallback(this));
    }
}
