package com.app.api.request.user;

import com.i.api.model.PrepareModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;

public class PrepareSessionRequest extends BaseRequest<PrepareModel> {

    private String countryCode;
    private String phoneNum;//手机号
    private String uuid;


    public PrepareSessionRequest(String countryCode, String phoneNum, String uuid) {
        this.countryCode = countryCode;
        this.phoneNum = phoneNum;
        this.uuid = uuid;
    }

    @Override
    public String getPath() {
        return "/api/user/session/prepare";
    }

    @Override
    public RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.put("country_code", countryCode);
        params.put("phone_num", phoneNum);
        params.put("uuid", uuid);
        return params;
    }
}
