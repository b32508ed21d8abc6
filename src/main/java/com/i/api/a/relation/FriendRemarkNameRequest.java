/*
 * Sets a remark name for one friend through the friend-remarkname path, with shouldAttachSession
 * answering true. The reply is typed as BaseModel.
 */
package com.i.api.a.relation;

import com.i.api.model.base.BaseModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;

public class FriendRemarkNameRequest extends BaseRequest<BaseModel> {

    String remoteId;
    String remarkName;

    /**
     * The argument order is remoteId first and name second. Both are plain strings, so swapping
     * them still compiles. The name is stored as remarkName.
     */
    public FriendRemarkNameRequest(String remoteId,String name) {
        this.remoteId = remoteId;
        this.remarkName = name;
    }


    @Override
    public String getPath() {
        return "/api/relation/friend/remarkname";
    }


    @Override
    public boolean shouldAttachSession() {
        return true;
    }


    @Override
    public RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("remoteid", remoteId);
        // Both keys, remoteid and remarkname, go out on every call as given.
        requestParams.put("remarkname", remarkName);
        return requestParams;
    }
}
