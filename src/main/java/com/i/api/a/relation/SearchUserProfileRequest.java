/*
 * Searches user profiles by an account string on the profile-search path, typed to
 * SearchUserModel, with shouldAttachSession answering true.
 */
package com.i.api.a.relation;

import com.i.api.model.SearchUserModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;

public class SearchUserProfileRequest extends BaseRequest<SearchUserModel> {

    String account;

    public SearchUserProfileRequest(String account) {

        this.account = account;
    }

    @Override
    public String getPath() {
        return "/api/user/profile/search";
    }

    @Override
    public boolean shouldAttachSession() {
        return true;
    }


    @Override
    public RequestParams getParams() {
        RequestParams params = new RequestParams();
        // The account is sent as given; nothing here trims or checks it.
        params.put("account", account);
        return params;
    }
}
