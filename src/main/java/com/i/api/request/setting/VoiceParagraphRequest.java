/*
 * Fetches a SettingVoiceParagraphModel from the voice-paragraph settings endpoint by a
 * session-attached POST. It needs no input, so the class has no constructor arguments and
 * getParams returns a new empty RequestParams.
 */
package com.i.api.request.setting;

import com.i.api.request.BaseRequest;
import com.i.api.request.HttpMethod;
import com.i.api.request.RequestParams;
import com.i.api.model.SettingVoiceParagraphModel;

public class VoiceParagraphRequest extends BaseRequest<SettingVoiceParagraphModel> {
    @Override
    public String getPath() {
        return "/api/setting/voice/paragraph";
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
