package com.app.api.request.user;

import android.text.TextUtils;

import com.i.api.model.base.BaseModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.HttpMethod;
import com.i.api.request.RequestParams;

public class SessionCodeRequest extends BaseRequest<BaseModel> {
    private String countryCode;
    private String phoneNum;
    private String captcha = null;//非必须

    public SessionCodeRequest(String countryCode, String phoneNum, String captcha) {
        this.countryCode = countryCode;
        this.phoneNum = phoneNum;
        this.captcha = captcha;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    @Override
    public String getPath() {
        return "/api/user/session/code";
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST;
    }

    @Override
    public RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.put("country_code", countryCode);
        params.put("phone_num", phoneNum);
        if (!TextUtils.isEmpty(captcha)) {
            params.put("captcha", captcha);
        }
        return params;
    }
}
