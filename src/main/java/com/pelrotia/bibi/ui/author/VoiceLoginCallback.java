/*
 * Handles the server reply to a voice-code login attempt. Error code 1201 counts one more attempt
 * and sends the voice code again with the same password. Code 200 parses the user from the data,
 * sets its session token and fetches the profile through SaveAccountCallback. Any other code shows
 * the server's message.
 */
package com.pelrotia.bibi.ui.author;

import com.i.api.model.AuthorUser;
import com.i.api.model.base.BaseModel;
import com.app.api.request.UserSession;
import com.i.api.request.ResponseCallback;
import com.app.api.request.user.PersonalProfileRequest;
import com.media.core.utils.JsonUtils;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.system.ToastManager;

/**
 * 声音码登录
 */
class VoiceLoginCallback implements ResponseCallback {

    final ActivityVoiceLogin activity;

    final String password;

    VoiceLoginCallback(ActivityVoiceLogin activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onCompleted(Object result) {
        //错误码1201   自动重试
        handleVoiceLogin((BaseModel) result);
    }

    public void handleVoiceLogin(BaseModel baseModel) {
        if (baseModel.getErrorCode() == 1201) {
            activity.attemptCount++;
            //重试
            activity.sendVoiceCode(password);

        } else if (baseModel.getErrorCode() == 200) {
            // The user is parsed from the reply's data field with the shared JSON helper.
            AuthorUser user = JsonUtils.getInstance().fromJson(baseModel.getData(), AuthorUser.class);
            UserSession.getInstance().setToken(user.getSessionId());
            new PersonalProfileRequest().execute(activity, new SaveAccountCallback(this, user));
        } else {
            ToastManager.getInstance().showToast(baseModel.getErrorMsg());
        }
    }

    @Override
    public void onFail(Exception e) {
        // On a request failure the progress indicator is hidden and the status text resets to the
        // send-code tip.
        ToastManager.getInstance().showError(e);
        ToastManager.getInstance().dismissProgress();
        activity.tvRecordStatus.setText(R.string.text_send_code_tip);
    }
}
