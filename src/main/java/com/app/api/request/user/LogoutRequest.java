package com.app.api.request.user;

import com.i.api.model.base.BaseModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;

//退出登录
public class LogoutRequest extends BaseRequest<BaseModel> {

    @Override
    public String getPath() {
        return "/api/user/session/logout";
    }

    @Override
    public RequestParams getParams() {
        return null;
    }

}
