package com.app.api.request.user;

import com.i.api.model.base.BaseModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;

public class SessionAuthCodeRequest extends BaseRequest<BaseModel> {

    public static final int AUTH_TYPE_CODE = 0;
    public static final int AUTH_TYPE_FILE = 1;

    private String countryCode;
    private String phoneNum;
    private int authType;
    private String code;
    private String uuid;

    public SessionAuthCodeRequest(String countryCode, String phoneNum, int authType, String code, String uuid) {
        this.countryCode = countryCode;
        this.phoneNum = phoneNum;
        this.authType = authType;
        this.code = code;
        this.uuid = uuid;
    }

    @Override
    public String getPath() {
        return "/api/user/session/auth";
    }

    @Override
    public boolean shouldAttachSession() {
        return false;
    }


    @Override
    public RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.put("country_code", countryCode);
        params.put("phone_num", phoneNum);
        params.put("auth_type", authType);
        params.put("code", code);
        params.put("uuid", uuid);
        return params;
    }
}
