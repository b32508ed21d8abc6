/*
 * Builds a session-attached POST to the local-apps endpoint. Its only parameter, "apps", is the
 * string given to the constructor, passed through unchanged.
 */
package com.i.api.request.eco;

import com.i.api.request.BaseRequest;
import com.i.api.request.HttpMethod;
import com.i.api.request.RequestParams;
import com.i.api.model.base.BaseModel;

public class LocalAppsRequest extends BaseRequest<BaseModel> {

    String apps;

    public LocalAppsRequest(String apps) {
        this.apps = apps;
    }

    @Override
    public String getPath() {
        return "/api/eco/dot/localApps";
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
        // The apps string is not checked or reformatted here, so the caller must supply it in the
        // form the server expects.
        params.put("apps", apps);
        return params;
    }
}
