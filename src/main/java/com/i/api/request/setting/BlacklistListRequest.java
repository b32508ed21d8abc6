/*
 * Fetches the blacklist as a FriendsModel through a session-attached POST to the blacklist lists
 * endpoint. It takes no input, so getParams returns a fresh, empty RequestParams on each call.
 */
package com.i.api.request.setting;

import com.i.api.request.BaseRequest;
import com.i.api.request.HttpMethod;
import com.i.api.request.RequestParams;
import com.i.api.model.FriendsModel;

public class BlacklistListRequest extends BaseRequest<FriendsModel> {
    @Override
    public String getPath() {
        return "/api/relation/blacklist/lists";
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
        return new RequestParams();
    }

}
