/*
 * Forwards a friends request result to a FollowListTask. On success the model's lists go out as
 * MSG_LOAD_NEW, and on failure the exception goes out as MSG_LOAD_NEW_ERROR.
 */
package com.pelrotia.bibi.conversation.sync;

import com.i.api.model.FriendsModel;
import com.i.api.request.ResponseCallback;
import com.i.core.loader.AsyncLoader;

class FriendsCallback implements ResponseCallback {
        final FollowListTask loader;

        FriendsCallback(FollowListTask loader) {
            this.loader = loader;
        }

        @Override
        public void onCompleted(Object o) {
            handleModel((FriendsModel)o);
        }
        public void handleModel(FriendsModel msg) {
            loader.sendResultMessage(msg.getLists(), AsyncLoader.MSG_LOAD_NEW);
        }

        @Override
        public void onFail(Exception exception) {
            loader.sendErrorMessage(exception,AsyncLoader.MSG_LOAD_NEW_ERROR);
        }
    }
