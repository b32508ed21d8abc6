/*
 * Sends a new nickname to the profile-edit endpoint with the session attached. The method comes
 * from BaseRequest's default and the reply is a plain BaseModel.
 */
package com.i.api.request.setting;

import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;
import com.i.api.model.base.BaseModel;

public class ProfileEditRequest extends BaseRequest<BaseModel> {
    public ProfileEditRequest(String nickname) {
        this.nickname = nickname;
    }

    String nickname;

    @Override
    public String getPath() {
        return "/api/user/profile/edit";
    }

    @Override
    public boolean shouldAttachSession() {
        return true;
    }

    @Override
    public RequestParams getParams() {
        RequestParams params = new RequestParams();
        // The nickname is sent as given, with no trimming or empty check.
        params.put("nickname", nickname);
        return params;
    }
}
