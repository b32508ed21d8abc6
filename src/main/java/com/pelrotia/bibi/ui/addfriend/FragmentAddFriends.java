/*
 * Add-friend screen with five ways to find a friend: QR scan, recommendations from contacts,
 * sharing to QQ, sharing to WeChat and user search. It embeds FragmentAddFriendNotice as the
 * notice list and forwards its own onResume to it. It listens for FriendEvent on EventBus from
 * onCreate to onDestroy, and ActivityAddFriend also calls that handler directly with events
 * decoded from activity results. A QR friend event turns the scanned text into a user id and
 * starts SearchUserTask.
 */
package com.pelrotia.bibi.ui.addfriend;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.OnClick;

import com.i.api.a.relation.SearchUserProfileRequest;
import com.i.api.a.relation.ShareQQChatRequest;
import com.i.api.a.relation.ShareWeChatRequest;
import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadCallback;
import com.i.core.loader.LoadType;
import com.i.core.ui.BaseListAdapter;
import com.media.core.utils.TransitionType;
import com.talvetra.model.Conversation;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.BaseFragment;
import com.pelrotia.bibi.base.c.FriendEvent;
import com.pelrotia.bibi.conversation.sync.ConversationLoader;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.wechat.WeChatShareHelper;
import com.pelrotia.bibi.ui.qrcode.zxing.activity.CaptureActivity;

import de.greenrobot.event.EventBus;

/**
 * 添加朋友的界面
 */
public class FragmentAddFriends extends BaseFragment implements LoadCallback<Conversation> {

    BaseListAdapter<Conversation> adapter;
    ConversationLoader presenter;

    FragmentAddFriendNotice noticeFragment;

    @OnClick(R.id.qrcode_scan_btn)
    public void qrCodeClick() {
        openQrScanner();
    }

    @OnClick(R.id.contacts_scan_btn)
    public void contactsClick() {
        // Opens ActivityRecommendFriend through a URL built with two false flags and the
        // add_contact source.
        String url = AppRouter.buildRecommendFriendUrl(false, false, "add_contact");
        AppRouter.openUrlInActivityWithTransition(url, ActivityRecommendFriend.class, TransitionType.PUSH_IN);
    }


    @OnClick(R.id.qq_scan_btn)
    public void qqClick() {
        ShareQQChatRequest request = new ShareQQChatRequest();
        // Each tap builds a new request and a new task, bound to this fragment and its context.
        ShareQqTask task = new ShareQqTask(this, getContext(), request);
        task.execute();
    }

    @OnClick(R.id.wechat_scan_btn)
    public void weChatClick() {
        // The WeChat share starts only when isWeChatInstalled returns true; otherwise a toast says
        // WeChat is not installed.
        if (WeChatShareHelper.getInstance(getActivity().getApplicationContext()).isWeChatInstalled()) {
            ShareWeChatRequest request = new ShareWeChatRequest();
            ShareWeChatTask task = new ShareWeChatTask(this, getContext(), request);
            task.execute();
        } else {
            ToastManager.getInstance().showToast(getContext().getString(R.string.wechat_is_not_installed));
        }
    }

    @OnClick(R.id.search_scan_btn)
    public void searchClick() {
        AppRouter.openActivityWithTransition(ActivitySearchFriend.class, TransitionType.NONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_friends;
    }

    @Override
    public void initView() {
        // 通知单独封装成 fragment
        if (noticeFragment ==null) {
            noticeFragment = new FragmentAddFriendNotice();
        }
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.notice_fragment_holder, noticeFragment).commit();
    }

    @Override
    public void scheduleLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (noticeFragment != null) {
            // Forwarded by hand so the notice list redraws each time this screen resumes.
            noticeFragment.onResume();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so FriendEvent arrives for the fragment's
        // whole life.
        EventBus.getDefault().register(this);
    }


    private void openQrScanner() {
        AppRouter.openActivityWithTransition(CaptureActivity.class, TransitionType.GROW_FADE);
    }

    /**
     * The loader callbacks are empty, and scheduleLoad starts no load of its own.
     */
    @Override
    public void onLoadSuccess(AsyncLoader loadEntityTask, Conversation data, LoadType loadType) {
    }

    @Override
    public void onLoadError(AsyncLoader loadEntityTask, Exception e, LoadType loadType) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Looks up the scanned id with SearchUserTask, tied to the host activity.
     */
    private void addQrFriend(String id) {
        SearchUserProfileRequest request = new SearchUserProfileRequest(id);
        SearchUserTask task = new SearchUserTask(this, getActivity(), request);
        task.execute();
    }

    public void onEventMainThread(FriendEvent obj) {
        // For this event kind, userId carries the kind and remark the scanned text. An empty
        // remark shows an error toast and stops here.
        if ("EVENT_ADD_QR_FRIEND".equals(obj.userId)) {
            if(TextUtils.isEmpty(obj.remark)) {
                ToastManager.getInstance().showToast(R.string.qr_add_friend_error);
                return;
            }
            // The id is the last segment of the scanned text read as a URI; "/user/123" gives
            // "123".
            addQrFriend(Uri.parse(obj.remark).getLastPathSegment());
        }
    }
}
