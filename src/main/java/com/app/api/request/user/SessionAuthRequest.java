package com.app.api.request.user;

import com.i.api.model.AuthorUser;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;

public class SessionAuthRequest extends BaseRequest<AuthorUser> {

    public static final int AUTH_TYPE_CODE = 0;
    public static final int AUTH_TYPE_FILE = 1;

    private String countryCode;
    private String phoneNum;
    private int authType;
    private String code;
    private String file;
    private String uuid;

    public SessionAuthRequest(String countryCode, String phoneNum, int authType, String code, String file, String uuid) {
        this.countryCode = countryCode;
        this.phoneNum = phoneNum;
        this.authType = authType;
        this.code = code;
        this.file = file;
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
        //authType 1为文件，0为的字符串
        if (authType == AUTH_TYPE_CODE) {
            params.put("code", code);
        } else {
            params.put("file", file);
        }
        params.put("uuid", uuid);
        return params;
    }
}
