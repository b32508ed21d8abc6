/*
 * Sends remoteId to the friend-confirm path, typed to BaseModel. Unlike most relation requests
 * here, it does not override shouldAttachSession.
 */
package com.i.api.a.relation;

import com.i.api.model.base.BaseModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;

public class FriendConfirmRequest extends BaseRequest<BaseModel> {

    private String remoteId ;
    public FriendConfirmRequest(String remoteId){
        this.remoteId = remoteId;
    }

    @Override
    public String getPath() {
        return "/api/relation/friend/confirm";
    }


    @Override
    public RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        // The id is sent under remoteid as given.
        requestParams.put("remoteid", remoteId);
        return requestParams;
    }
}
