/*
 * Requests an UpdateModel from the update-check endpoint by a session-attached POST. getParams
 * builds a new empty RequestParams on every call rather than sharing one.
 */
package com.i.api.request.setting;

import com.i.api.request.BaseRequest;
import com.i.api.request.HttpMethod;
import com.i.api.request.RequestParams;
import com.i.api.model.UpdateModel;

public class UpdateCheckRequest extends BaseRequest<UpdateModel> {

    @Override
    public String getPath() {
        return "/api/eco/update/check";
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
