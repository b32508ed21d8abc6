/*
 * Sends one remote id to the blacklist unblock endpoint as a session-attached POST and reads the
 * reply as a plain BaseModel.
 */
package com.i.api.request.setting;

import com.i.api.request.BaseRequest;
import com.i.api.request.HttpMethod;
import com.i.api.request.RequestParams;
import com.i.api.model.base.BaseModel;

public class BlacklistUnblockRequest extends BaseRequest<BaseModel> {
    String remoteId;

    public BlacklistUnblockRequest(String remoteId) {
        this.remoteId = remoteId;
    }

    @Override
    public String getPath() {
        return "/api/relation/blacklist/unblock";
    }

    @Override
    public boolean shouldAttachSession() {
        return true;
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST;
    }

    @Override
    public RequestParams getParams() {
        RequestParams params = new RequestParams();
        // The key is the lower-case "remoteid", the same spelling the juscloud account request
        // uses, and the id is sent as given.
        params.put("remoteid", remoteId);
        return params;
    }
}
