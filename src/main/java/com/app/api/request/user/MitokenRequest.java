package com.app.api.request.user;

import com.i.api.model.base.BaseModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;

public class MitokenRequest extends BaseRequest<BaseModel> {

    private String mitoken;

    public MitokenRequest(String mitoken) {
        this.mitoken = mitoken;
    }

    @Override
    public String getPath() {
        return "/api/user/init/mitoken";
    }

    @Override
    public RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.put("mitoken", mitoken);
        return params;
    }
}
