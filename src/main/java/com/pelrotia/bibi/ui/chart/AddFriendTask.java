/*
 * Completes an add-friend request run behind a dialog. On success it marks the chat peer as "both"
 * in the conversation, the cached user and the stored conversation, broadcasts the change,
 * collapses the relationship header and shows a toast. On failure it shows the error.
 */
package com.pelrotia.bibi.ui.chart;

import android.content.Context;

import com.i.api.request.BaseRequest;
import com.i.api.model.User;
import com.i.api.model.base.BaseModel;
import com.i.core.utils.animation.AnimationUtil;
import com.pelrotia.bibi.base.c.UserActionEvent;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.cache.UserCache;
import com.pelrotia.bibi.view.DialogAsyncTask;

import de.greenrobot.event.EventBus;

class AddFriendTask extends DialogAsyncTask{
        final HeaderRelationShip ship;

        AddFriendTask(HeaderRelationShip ship, Context context, BaseRequest request) {
            super(context, request);
            this.ship = ship;
        }
        @Override
        protected void onSuccess(Object model) {
            // The untyped result is cast to BaseModel. The base class's own success handling still
            // runs because handleAddSuccess calls super.onSuccess first.
            handleAddSuccess((BaseModel)model);
        }
        @Override
        protected void onException(Exception e) {
            super.onException(e);
            ToastManager.getInstance().showError(e);
        }

        protected void handleAddSuccess(BaseModel model) {
            super.onSuccess(model);
            ship.conversation.setRelationShip("both");

            // The peer must already be in UserCache, because the returned user is used without a
            // null check.
            User user = UserCache.getInstance().getUser(ship.conversation.getRemoteId());
            user.setRelationShip("both");
            UserCache.getInstance().saveUser(user);
            EventBus.getDefault().post(new UserActionEvent("EVENT_SHIELD", user));

            AnimationUtil.collapse(ship,new HeaderCollapseListener(this));
            DataStore.getInstance().updateConversationRelation(ship.conversation.getId(),user.getRelationShip());
            ToastManager.getInstance().show("添加成功", 2);
            UserCache.getInstance().addPendingUserId(user.getId());
        }
    }
