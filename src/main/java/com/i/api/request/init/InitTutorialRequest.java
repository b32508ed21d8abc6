/*
 * Sends a tutorial version to the user-init tutorial endpoint as the "version" parameter. It
 * overrides neither the HTTP method nor session attachment, so both come from BaseRequest's
 * defaults.
 */
package com.i.api.request.init;

import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;
import com.i.api.model.base.BaseModel;

public class InitTutorialRequest extends BaseRequest<BaseModel> {
    private String version;
    public InitTutorialRequest(String version) {
        this.version = version;
    }

    @Override
    public String getPath() {
        return "/api/user/init/tutorial";
    }

    @Override
    public RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.put("version", version);
        return params;
    }

}
