/*
 * Removes one friend, given by remoteId, through the friend-remove path, with shouldAttachSession
 * answering true. The reply is typed to BaseModel.
 */
package com.i.api.a.relation;

import com.i.api.model.base.BaseModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;

public class FriendRemoveRequest extends BaseRequest<BaseModel> {

    String remoteId;

    public FriendRemoveRequest(String remoteId) {
        this.remoteId = remoteId;
    }


    @Override
    public String getPath() {
        return "/api/relation/friend/remove";
    }


    @Override
    public boolean shouldAttachSession() {
        return true;
    }


    @Override
    public RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        // The single key remoteid carries the id unchanged.
        requestParams.put("remoteid", remoteId);
        return requestParams;
    }
}
