/*
 * Posts a code to the voice-validate endpoint with the session attached and reads the reply as a
 * plain BaseModel.
 */
package com.i.api.request.setting;

import com.i.api.request.BaseRequest;
import com.i.api.request.HttpMethod;
import com.i.api.request.RequestParams;
import com.i.api.model.base.BaseModel;

public class VoiceValidateRequest extends BaseRequest<BaseModel> {

    String code;

    public VoiceValidateRequest(String code) {
        this.code = code;
    }

    @Override
    public String getPath() {
        return "/api/setting/voice/validate";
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
        // The code is sent unchanged under the key "code"; no format or length check happens here.
        params.put("code", code);
        return params;
    }

}
