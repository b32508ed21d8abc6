/*
 * A one-to-one video-chat screen in which the record button also acts as the send button.
 * onViewCreated sets the title from the cached peer, attaches the record button's click and
 * long-click listeners, and starts the loading animation, which queues SendButtonAnimator for when
 * one full pass has played. Tips show and hide through btnTipsView with fade animations. View
 * lookups go through getView, so they only work once the view has been created.
 */
package com.pelrotia.bibi.ui.chart;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.i.api.model.User;
import com.media.core.utils.DebugLog;
import com.media.core.utils.KeyboardUtils;
import com.i.core.utils.animation.AnimationUtil;
import com.talvetra.model.Conversation;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.ToolbarActivity;
import com.pelrotia.bibi.system.cache.UserCache;
import com.pelrotia.bibi.view.listview.AutoLoadListView;

public class FragmentVideoChatSingle extends FragmentVideoChat {

    @Bind(R.id.layout_tips)
    LinearLayout btnTipsView;
    @Bind(R.id.text)
    TextView chatTipsView;
    protected ItemActionListener tipsCallback;

    View.OnClickListener clickListener;

    /**
     * The base class gets the record button wherever it asks for a send button.
     */
    @Override
    public View findSendButton() {
        return findRecordButton();
    }

    public static FragmentVideoChatSingle createByRemoteId(String remoteId) {

        FragmentVideoChatSingle fragment = new FragmentVideoChatSingle();
        fragment.remoteId = remoteId;
        // Chat type 0 is stored as given, unlike the single-chat fragment, which uses a named
        // constant.
        fragment.chatType = 0;
        return fragment;
    }


    public static FragmentVideoChatSingle createWithConversation(Conversation conversation) {

        FragmentVideoChatSingle fragment = new FragmentVideoChatSingle();
        fragment.conversation = conversation;
        fragment.remoteId = conversation.getRemoteId();
        fragment.chatType = 0;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hisvideo_single, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The peer must already be cached, since its display name is read without a null check.
        User user = UserCache.getInstance().getUser(remoteId);
        getActivity().setTitle(user.getDisplayName());
        notifyHostActivity();
        findRecordButton().setOnLongClickListener(new VideoChatSingleLongClickListener(this));
        findRecordButton().setOnClickListener(new VideoChatSingleClickListener(this));

        registerScreenshotObserver();
    }

    @Override
    public void initChat() {
        super.initChat();
        ((AutoLoadListView) listView).setFlingDetector(new GestureDetector(getActivity(), new ChatGestureListener(this)));
    }

    @Override
    public void notifyHostActivity() {
        if (getActivity() instanceof ToolbarActivity)
            ((ToolbarActivity) getActivity()).updateTitle();
    }

    public void setTipsCallback(ItemActionListener tipsCallback) {
        this.tipsCallback = tipsCallback;
    }

    public View findContentView() {
        return getView().findViewById(R.id.layout_send_video);
    }

    public ImageView findRecordButton() {
        return (ImageView) getView().findViewById(R.id.btn_send);
    }

    /**
     * sendBtn must hold an AnimationDrawable after setImageResource, or the cast fails. The delay
     * is the sum of all frame durations; for example, 10 frames of 100ms give 1000ms.
     */
    public void registerScreenshotObserver() {

        sendBtn.setImageResource(R.drawable.audio_loading);
        AnimationDrawable drawable = (AnimationDrawable) sendBtn.getDrawable();
        drawable.start();
        int duration = 0;
        for (int i = 0; i < drawable.getNumberOfFrames(); i++) {
            duration += drawable.getDuration(i);
        }
        DebugLog.debug("duration" + duration);

        // Runs once a full pass of the animation has played.
        new Handler().postDelayed(new SendButtonAnimator(this), duration);
    }

    public void unregisterScreenshotObserver() {
        KeyboardUtils.hideKeyboard(getActivity());
    }


    /**
     * Shows the given text in the tips area and fades it in.
     */
    @Override
    public void onTextChanged(String text) {
        btnTipsView.setVisibility(View.VISIBLE);
        chatTipsView.setText(text);
        AnimationUtil.showAlphaAnimation(btnTipsView);
    }

    protected void hideTips() {
        // Fading out runs only when the tips are visible, so repeat calls do nothing.
        if (btnTipsView.getVisibility() == View.VISIBLE) {
            AnimationUtil.hiddenAlphaAnimation(btnTipsView, new TipsHideListener(this));
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
