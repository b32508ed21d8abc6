package com.app.api.request;

import com.i.api.model.base.BaseModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;

public class GuideInitRequest extends BaseRequest<BaseModel> {


    @Override
    public String getPath() {
        return "/api/user/init/guide";
    }

    @Override
    public RequestParams getParams() {
        return null;
    }
}
