/*
 * Sends the mobiles string to the contact-invite path, with shouldAttachSession answering true.
 * The reply is typed to BaseModel.
 */
package com.i.api.a.relation;

import com.i.api.model.base.BaseModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;

public class ContactInviteRequest extends BaseRequest<BaseModel> {

    /**
     * Kept as one string and sent unchanged under mobiles. Nothing here splits, joins or validates
     * it.
     */
    String mobiles;

    public ContactInviteRequest(String mobiles) {
        this.mobiles = mobiles;
    }


    @Override
    public String getPath() {
        return "/api/relation/contact/invite";
    }

    @Override
    public boolean shouldAttachSession() {
        return true;
    }

    @Override
    public RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("mobiles", mobiles);
        return requestParams;
    }
}
