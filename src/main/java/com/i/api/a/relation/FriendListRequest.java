/*
 * Fetches the friend list, typed to FriendsModel. shouldAttachSession answers true, and the HTTP
 * method is set explicitly.
 */
package com.i.api.a.relation;

import com.i.api.model.FriendsModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.HttpMethod;
import com.i.api.request.RequestParams;

public class FriendListRequest extends BaseRequest<FriendsModel> {

    private String version;

    public FriendListRequest(String version) {
        this.version = version;
    }

    @Override
    public String getPath() {
        return "/api/relation/friend/lists";
    }


    @Override
    public boolean shouldAttachSession() {
        return true;
    }


    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }

    @Override
    public RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        // The version string passes through unchanged, null included, under the key version.
        requestParams.put("version", version);
        return requestParams;
    }
}
