/*
 * Runs a friend-apply request behind a dialog and, on success, closes out the flow. It resyncs
 * friends, caches the returned user as a contact, opens a single chat with that user, deletes any
 * pending photo file, schedules a success message and finishes the activity. A failure goes to the
 * base handler first and then shows as an error toast.
 */
package com.pelrotia.bibi.ui.addfriend;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.i.api.model.ApplyModel;
import com.i.api.request.BaseRequest;
import com.media.core.utils.TransitionType;
import com.talvetra.model.Conversation;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.cache.UserCache;
import com.pelrotia.bibi.ui.chart.ActivitySingleChat;
import com.pelrotia.bibi.view.DialogAsyncTask;

import java.io.File;

class ApplyFriendTask extends DialogAsyncTask {
    final ActivityApplyFriend activity;

    ApplyFriendTask(ActivityApplyFriend activity, Context context, BaseRequest request) {
        super(context, request);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object obj) {
        onApplySuccess((ApplyModel) obj);
    }

    @Override
    protected void onException(Exception e) {
        super.onException(e);
        ToastManager.getInstance().showError(e);
    }

    /**
     * Reached from onSuccess with the cast ApplyModel, and it calls the base success handling
     * itself, so that handling still runs once per success.
     */
    protected void onApplySuccess(ApplyModel applyModel) {
        super.onSuccess(applyModel);

        UserCache.getInstance().syncFriends();
        UserCache.getInstance().saveUserWithContact(applyModel.getUser());
        Conversation conversation = Conversation.getConversationWithUser(applyModel.getUser());

        // The photo file is removed only when a path was set, and the result of delete is not
        // checked.
        if (!TextUtils.isEmpty(activity.photoFilePath)) {
            File file = new File(activity.photoFilePath);
            file.delete();
        }

        AppRouter.openUrlInActivityWithTransition(AppRouter.buildChatUrl(conversation), ActivitySingleChat.class, TransitionType.PUSH_IN);
        // Handler() binds to the calling thread's looper. The runnable fires 2000 ms later, after
        // this activity has finished, and acts only if a chat screen is current then.
        new Handler().postDelayed(new ApplySuccessToastRunnable(this), 2000);
        activity.finish();
    }
}
