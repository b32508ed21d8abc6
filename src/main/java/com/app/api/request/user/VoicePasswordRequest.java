package com.app.api.request.user;

import com.i.api.model.SettingVoicePassWordModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.HttpMethod;
import com.i.api.request.RequestParams;

import java.io.File;

/**
 * 生产声音密码
 */
public class VoicePasswordRequest extends BaseRequest<SettingVoicePassWordModel> {

    String countryCode;

    String phoneNum;
    File file;

    public VoicePasswordRequest(String countryCode, String phoneNum, File file) {
        this.countryCode = countryCode;
        this.phoneNum = phoneNum;
        this.file = file;
    }

    @Override
    public String getPath() {
        return "/api/user/session/voice";
    }

    @Override
    public boolean shouldAttachSession() {
        return false;
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.UPLOAD;
    }

    @Override
    public RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.put("country_code", countryCode);
        params.put("phone_num", phoneNum);

        return params;
    }

    @Override
    public File getUploadFile()
    {
        return file;
    }

    @Override
    public String getFileName()
    {
        return "voice";
    }

}
