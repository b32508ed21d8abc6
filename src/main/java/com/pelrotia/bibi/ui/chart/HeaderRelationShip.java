/*
 * A header view that sits above a chat and tells the user how they relate to the peer. After
 * inflation ButterKnife binds its child views and clicks. bindConversation must run before
 * confirmFriend, since confirming reads the peer id from the stored conversation. It consumes
 * every touch that reaches it.
 */
package com.pelrotia.bibi.ui.chart;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i.api.model.User;
import com.talvetra.model.Conversation;
import com.media.core.utils.DensityUtils;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.model.ContactUser;
import com.pelrotia.bibi.system.cache.UserCache;
import com.i.api.a.relation.FriendConfirmRequest;

public class HeaderRelationShip extends LinearLayout {

    Conversation conversation;

    @Bind(R.id.nickname)
    TextView infoView;

    @Bind(R.id.confirm_info_wrap_view)
    LinearLayout actionWrapView;

    @OnClick(R.id.tv_confirmfriend_confirm)
    public void confirmFriend() {
        // Sends a friend-confirm request for the bound peer through AddFriendTask.
        FriendConfirmRequest request = new FriendConfirmRequest(conversation.getRemoteId());
        new AddFriendTask(this, getContext(), request).execute();
    }


    @OnClick(R.id.tv_addfriend_block)
    public void blockUser() {
    }

    @OnClick(R.id.tv_addfriend_spam)
    public void spamUser() {
    }


    public HeaderRelationShip(Context context) {
        super(context);
    }

    public HeaderRelationShip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderRelationShip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeaderRelationShip(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to wait until inflation finishes, because only then do the child views
        // exist.
        ButterKnife.bind(this);
    }


    /**
     * Only "fans" and "follow" change the views; other values just store the conversation. The
     * peer must be in the cache, because user is read without a null check in both branches.
     */
    public void bindConversation(Conversation conversation) {

        this.conversation = conversation;

        User user = UserCache.getInstance().getUser(conversation.getRemoteId());

        if (this.conversation.getRelationShip().equals("fans")) {

            actionWrapView.setVisibility(View.VISIBLE);
            // When the peer maps to a stored contact, the text uses that contact's name; otherwise
            // it uses the display name plus a string resource.
            ContactUser contact = UserCache.getInstance().getContact(user.getContactId());
            if (contact == null) {

                infoView.setText(user.getDisplayName() + getResources().getString(R.string.fans_relation_msg));
            } else {
                infoView.setText("手机联系人" + contact.getContactName() + "加你为好友\n是否添加对方");
            }
        } else if (this.conversation.getRelationShip().equals("follow")) {
            actionWrapView.setVisibility(View.GONE);
            // Status 1 picks a fixed text; any other status uses the follow-tips resource.
            if (user.getUserStatus() == 1)
                infoView.setText("系统已发送短信邀请对方加入流星" + "\n" + "可以发送悄悄话，对方注册后即可看到");
            else
                infoView.setText(getResources().getString(R.string.follow_tips));

            // The bottom margin is set to 20dp on the existing layout params. No requestLayout is
            // called, so it takes effect on the next layout pass.
            LayoutParams layoutParams = (LayoutParams) infoView.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, DensityUtils.dipToPx(getContext(), 20.0F));


        }


    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }


    /**
     * Always returns true, so touches on the header are never passed back to the views behind it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }

}
