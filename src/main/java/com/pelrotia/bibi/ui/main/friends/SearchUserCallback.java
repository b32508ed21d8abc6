/*
 * Routes the result of a search by id. No user shows an empty-result toast and the caller's own id
 * shows a self-search toast. A user whose relationship is fans, follow or both is cached with
 * contact data and opened in a single chat, and any other user opens the apply-friend preview. A
 * failure shows the error.
 */
package com.pelrotia.bibi.ui.main.friends;

import com.i.api.model.SearchUserModel;
import com.i.api.model.User;
import com.i.api.request.ResponseCallback;
import com.talvetra.model.Conversation;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.cache.UserCache;
import com.pelrotia.bibi.ui.addfriend.ActivityApplyFriend;
import com.pelrotia.bibi.ui.chart.ActivitySingleChat;

class SearchUserCallback implements ResponseCallback {

    final FragmentSearchLocalFriends fragment;

    SearchUserCallback(FragmentSearchLocalFriends fragment){
        this.fragment = fragment;
    }

    @Override
    public void onCompleted(Object responseObject) {
        SearchUserModel searchUserModel = (SearchUserModel)responseObject;
        handleSearchResult(searchUserModel);
    }

    public void handleSearchResult(SearchUserModel searchUser){
        final User user = searchUser.getUser();
        if(user==null){
            ToastManager.getInstance().showToast(R.string.msg_search_user_empty);
            return;
        }else if(AccountManager.getUserId(fragment.getContext()).equals(user.getId())){
            ToastManager.getInstance().showToast(R.string.msg_search_user_self);
            return;
        }else if("fans".equals(user.getRelationShip())
                ||"follow".equals(user.getRelationShip())
                ||"both".equals(user.getRelationShip())){
            UserCache.getInstance().saveUserWithContact(user);
            AppRouter.openUrlInActivityWithTransition(AppRouter.buildChatUrl(Conversation.getConversationWithUser(user)), ActivitySingleChat.class, TransitionType.PUSH_IN);
        }else{
            // Covers every other relationship value, including null, by showing the user preview
            // in ActivityApplyFriend.
            AppRouter.openUrlInActivityWithTransition(AppRouter.buildUserPreviewUrl(user), ActivityApplyFriend.class, TransitionType.PUSH_IN);
        }
    }

    @Override
    public void onFail(Exception e) {
        // Only the error is shown; this callback never hides a loading indicator.
        ToastManager.getInstance().showError(e);
    }

}
