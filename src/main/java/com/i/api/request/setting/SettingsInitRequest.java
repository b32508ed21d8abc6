/*
 * Loads a SettingConfigModel from the user-init settings endpoint with the session attached. No
 * parameters are sent and the method is BaseRequest's default.
 */
package com.i.api.request.setting;

import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;
import com.i.api.model.SettingConfigModel;

public class SettingsInitRequest  extends BaseRequest<SettingConfigModel> {


    @Override
    public String getPath() {
        return "/api/user/init/settings";
    }

    @Override
    public boolean shouldAttachSession() {
        return true;
    }

    @Override
    public RequestParams getParams() {
        return new RequestParams();
    }

}
