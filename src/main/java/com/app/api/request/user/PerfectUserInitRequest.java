package com.app.api.request.user;

import com.i.api.model.AuthorUser;
import com.i.api.request.BaseRequest;
import com.i.api.request.HttpMethod;
import com.i.api.request.RequestParams;

public class PerfectUserInitRequest extends BaseRequest<AuthorUser> {

    private String nickname;
    private String gender;
    private String countryCode;
    private String phoneNum;

    public PerfectUserInitRequest(String nickname, String gender, String countryCode, String phoneNum) {
        this.nickname = nickname;
        this.gender = gender;
        this.countryCode = countryCode;
        this.phoneNum = phoneNum;
    }

    @Override
    public String getPath() {
        return "/api/user/init/perfect";
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST;
    }

    @Override
    public RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.put("nickname", nickname);
        params.put("gender", gender);
        params.put("country_code", countryCode);
        params.put("phone_num", phoneNum);
        return params;
    }


}
