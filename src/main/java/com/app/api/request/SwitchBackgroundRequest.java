package com.app.api.request;

import com.i.api.model.base.BaseModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;

//通知设置
public class SwitchBackgroundRequest extends BaseRequest<BaseModel> {
    int pushBackground;

    public SwitchBackgroundRequest(int pushBackground) {
        this.pushBackground = pushBackground;
    }

    @Override
    public String getPath() {
        return "/api/setting/switch/background";
    }

    @Override
    public RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.put("push_background", pushBackground);
        return params;
    }
}
