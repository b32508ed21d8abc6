package com.app.api.request.user;

import com.i.api.model.User;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;

//获得个人信息
public class PersonalProfileRequest extends BaseRequest<User> {


    @Override
    public String getPath() {
        return "/api/user/profile/personal";
    }

    @Override
    public boolean shouldAttachSession() {
        return true;
    }

    @Override
    public RequestParams getParams() {
        RequestParams params = new RequestParams();
        return params;
    }
}
