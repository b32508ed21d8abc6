/*
 * Posts the mute setting, an on/off flag plus start and end values, to the mute-switch endpoint
 * with the session attached. The constructor stores all three values and getParams writes them
 * out.
 */
package com.i.api.request.setting;

import com.i.api.request.BaseRequest;
import com.i.api.request.HttpMethod;
import com.i.api.request.RequestParams;
import com.i.api.model.base.BaseModel;

public class MuteSwitchRequest extends BaseRequest<BaseModel> {
    private boolean muteEnabled;
    private int muteStart;
    private int muteEnd;

    public MuteSwitchRequest(boolean muteEnabled, int muteStart, int muteEnd) {
        this.muteEnabled = muteEnabled;
        this.muteStart = muteStart;
        this.muteEnd = muteEnd;


    }

    @Override
    public String getPath() {
        return "/api/setting/switch/mute";
    }

    @Override
    public boolean shouldAttachSession() {
        return true;
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST;
    }

    @Override
    public RequestParams getParams() {
        RequestParams params = new RequestParams();
        // The flag is sent as a string: muteEnabled true is sent as "0" and false as "1".
        params.put("mute_enable", muteEnabled ? "0" : "1");
        // Start and end go out as ints with no range or order check, so an end before the start is
        // passed on unchanged.
        params.put("mute_start", muteStart);
        params.put("mute_end", muteEnd);
        return params;

    }
}
