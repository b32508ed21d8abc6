/*
 * Header row for the friends list that shows either a normal layout or an unread layout with a
 * count, plus buttons that open the add-friend and group-list screens. ButterKnife binds the views
 * in onFinishInflate, which also registers the count TextView with UnreadBadgeManager;
 * setUnReadCount then switches between the two layouts.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.UnreadBadgeManager;
import com.pelrotia.bibi.ui.addfriend.ActivityAddFriend;
import com.pelrotia.bibi.ui.group.ActivityGroupList;

public class ItemViewFriendsHeader extends LinearLayout implements UnreadBadgeManager.UnreadCountView {

    @Bind(R.id.layoutNormal)
    View layoutNormal;
    @Bind(R.id.layoutUnRead)
    View layoutUnRead;
    @Bind(R.id.tvUnReadCount)
    TextView tvUnReadCount;

    public ItemViewFriendsHeader(Context context){
        super(context);
    }

    public ItemViewFriendsHeader(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public ItemViewFriendsHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Registration must follow ButterKnife.bind, because tvUnReadCount is null until then.
        UnreadBadgeManager.getInstance().setFriendCountView(tvUnReadCount);
    }

    /**
     * Exactly one of the two layouts is visible. A count of 3 shows the unread layout with the
     * text "3"; zero or a negative count shows the normal layout and leaves the old count text as
     * it was.
     */
    public void setUnReadCount(int count){
        if(count>0){
            layoutUnRead.setVisibility(VISIBLE);
            layoutNormal.setVisibility(GONE);
            tvUnReadCount.setText(String.valueOf(count));
        }else{
            layoutUnRead.setVisibility(GONE);
            layoutNormal.setVisibility(VISIBLE);
        }
    }

    @OnClick(R.id.addFriend)
    public void addFriendClick(){
        AppRouter.openActivityWithTransition(ActivityAddFriend.class, TransitionType.PUSH_IN);
    }

    @OnClick(R.id.layoutUnRead)
    public void addUnReadFriendClick(){
        AppRouter.openActivityWithTransition(ActivityAddFriend.class, TransitionType.PUSH_IN);
    }

    @OnClick(R.id.addGroup)
    public void addGroupClick(){
        AppRouter.openActivityWithTransition(ActivityGroupList.class, TransitionType.PUSH_IN);
    }
}
