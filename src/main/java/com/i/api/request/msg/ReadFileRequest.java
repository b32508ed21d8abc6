/*
 * Sends a file token to the message file-read endpoint as a session-attached GET with the token as
 * its only parameter, and parses the reply as a plain BaseModel.
 */
package com.i.api.request.msg;

import com.i.api.request.BaseRequest;
import com.i.api.request.HttpMethod;
import com.i.api.request.RequestParams;
import com.i.api.model.base.BaseModel;

public class ReadFileRequest extends BaseRequest<BaseModel> {

    String token;

    public ReadFileRequest(String token) {
        this.token = token;
    }

    @Override
    public String getPath() {
        return "/api/msg/file/read";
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
        RequestParams params = new RequestParams();
        // The token is forwarded unchanged under the key "token".
        params.put("token", token);
        return params;
    }
}
