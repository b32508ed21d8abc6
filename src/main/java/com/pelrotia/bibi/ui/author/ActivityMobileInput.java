/*
 * Collects a phone number and a country calling code to start a sign-in session. Submitting, by
 * button or keyboard action, sends a PrepareSessionRequest with the chosen code, or "+86" when no
 * code is tagged on the code view, together with the number and the device id; PrepareCallback
 * handles the reply. The country picker is built from a raw JSON resource the first time it opens,
 * and the chosen CountryCode is read back from tvCode's tag. sendVerificationCode and
 * showCaptchaDialog drive the next steps and hand their results to separate callback and click
 * classes.
 */
package com.pelrotia.bibi.ui.author;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.i.api.model.AuthorUser;
import com.app.api.request.user.PrepareSessionRequest;
import com.app.api.request.user.SessionCodeRequest;
import com.i.core.ui.BaseListAdapter;
import com.pelrotia.bibi.system.DeviceInfo;
import com.media.core.utils.JsonUtils;
import com.media.core.utils.KeyboardUtils;
import com.i.core.utils.LogUtils;
import com.media.core.utils.ResourceUtil;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.AppConfig;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.b.ListDialogBuilder;
import com.pelrotia.bibi.base.view.BaseToolbar;
import com.pelrotia.bibi.base.view.ProgressButtonView;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.ui.common.InputCodeDialogContentView;
import com.pelrotia.bibi.ui.web.ActivityWebView;
import com.pelrotia.bibi.view.ClearEditText;

import java.lang.reflect.Type;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

public class ActivityMobileInput extends ActivityBaseAuthor {

    @Bind(R.id.base_toolbar) BaseToolbar toolbar;

    @Bind(R.id.et_editText) ClearEditText editText;
    @Bind(R.id.tv_code) TextView tvCode;
    @Bind(R.id.progress_button) ProgressButtonView goNextButton;
    /**
     * Built on the first picker open and reused after that, so the picker parses country codes
     * only once.
     */
    BaseListAdapter countryPicker;
    AuthorUser user;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_input);
        ButterKnife.bind(this);

        toolbar.setBackgroundColor(this.getResources().getColor(R.color.transparent));
        KeyboardUtils.showKeyboard(this, editText);
        user = new AuthorUser();
        setupEditorAction();
        loadCountryCodes();
    }

    private void setupEditorAction() {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter comes here on key down and again on key up: it submits once.
                if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
                // A hardware Enter arrives with IME_NULL, which equals IME_ACTION_UNSPECIFIED, so
                // Enter submits along with the Send and Done actions; returning true consumes the
                // event.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    submitPhoneNumber();
                    return true;
                }
                // Any other action returns false, so the editor applies its default handling.
                return false;
            }
        });
    }

    /**
     * Filled only when the picker is first built; each call to loadCountryCodes returns a newly
     * parsed list.
     */
    private List<CountryCode> countryCodes;

    /**
     * Parses the raw country_codes JSON into CountryCode objects, using a Gson TypeToken to keep
     * the generic list type. It then sets each entry's pinyin to the string resource named
     * "COUNTRY_CODE_" plus its name and logs that value with the code.
     */
    public List<CountryCode> loadCountryCodes() {
        Type listType = new TypeToken<List<CountryCode>>() {}.getType();
        List<CountryCode> countryCodes = (List<CountryCode>) JsonUtils.getInstance().fromRawResource(this,
                R.raw.country_codes, listType);
        for (CountryCode code : countryCodes) {
            LogUtils.d(ResourceUtil.getStringByName("COUNTRY_CODE_" + code.name, this) + code.getCode());
            code.setPinyin(ResourceUtil.getStringByName("COUNTRY_CODE_" + code.name, this));
        }
        return countryCodes;
    }

    /**
     * The empty override means no status bar layout adjustment runs for this screen.
     */
    @Override public void adjustStatusBarLayout() {
    }

    @OnClick(R.id.tv_code) public void introClick() {
        // The keyboard is hidden before the picker opens, and the dialog's dismiss listener is a
        // KeyboardDismissListener.
        KeyboardUtils.hideKeyboard(this);

        if (countryPicker == null) {
            countryCodes = loadCountryCodes();
            countryPicker = new CountryCodeAdapter(this, this);
            countryPicker.setItems(countryCodes);
        }

        // A new dialog builder is made on each click, reusing the cached picker adapter.
        ListDialogBuilder listDialogBuilder = new ListDialogBuilder(this);
        listDialogBuilder.setOnItemClickListener(new CountryCodeItemClick(this));
        listDialogBuilder.setOnDismissListener(new KeyboardDismissListener(this));
        listDialogBuilder.showWithAdapter(countryPicker);
    }

    @OnClick(R.id.progress_button) public void goNextClick() {
        submitPhoneNumber();
    }

    @OnClick(R.id.tv_pact) public void pactClick() {
        // Opens the agreement page on the API host in a web activity with a push-in transition.
        AppRouter.openUrlInActivityWithTransition(
                AppRouter.buildWebUrl(AppConfig.getApiHost() + "/m/common/agreement"),
                ActivityWebView.class, TransitionType.PUSH_IN);
    }

    public void submitPhoneNumber() {
        // The input is trimmed, and only text longer than 8 characters leads to a request: a
        // 9-character entry is sent, and an 8-character entry is not.
        final String phoneNum = editText.getText().toString().trim();
        boolean isNumber = phoneNum.length() > 8;

        if (isNumber) {//校验手机号的合法性
            CountryCode countryCode = (CountryCode) tvCode.getTag();
            if (isNumber) {
                // The button enters its loading state before the asynchronous request goes out.
                goNextButton.startLoading();
                // A missing tag means no country was picked, so the fixed "+86" prefix is used;
                // otherwise "+" is prepended to the chosen code, so a code of 44 gives "+44".
                new PrepareSessionRequest(countryCode == null ? "+86"
                        : "+" + countryCode.getCode(), phoneNum, DeviceInfo.deviceId.toString()).execute(this,
                        new PrepareCallback(this, countryCode, phoneNum));
            } else {
                ToastManager.getInstance().show(R.string.invalid_mobile_code);
                goNextButton.stopLoading();
            }
        }
    }

    /**
     * Sends a SessionCodeRequest with the code, mobile and key; SendVerifyCodeCallback gets the
     * reply along with the code and mobile.
     */
    final void sendVerificationCode(final String mMobile, String code, String key) {
        new SessionCodeRequest(code, mMobile, key).execute(this,
                new SendVerifyCodeCallback(this, code, mMobile));
    }

    /**
     * Builds a dialog whose content view loads a captcha from the API host's session captcha
     * endpoint for this country code and mobile.
     */
    final void showCaptchaDialog(final String mMobile, final String countryCode) {
        MaterialDialog imgDialog = new MaterialDialog(this);
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_input_captcha, null);
        final InputCodeDialogContentView contentView = (InputCodeDialogContentView) rootView;
        imgDialog.setTitle(R.string.dialog_captcha_title);
        imgDialog.setContentView(contentView);
        String url = AppConfig.getApiHost() + "/api/user/session/captcha";
        contentView.setCodeUrl(url, countryCode, mMobile);
        // The confirm handler gets the content view, dialog, mobile and country code, and
        // DialogCancelClick handles cancel.
        imgDialog.setPositiveButton("\u786e\u5b9a", new InputCodeConfirmClick(this, contentView, imgDialog, mMobile,
                countryCode));
        imgDialog.setNegativeButton(R.string.cancel, new DialogCancelClick(this, imgDialog));
        imgDialog.show();
        // ShowMobileKeyboardTask runs 400 ms after the dialog is shown, on a Handler bound to the
        // current thread's looper.
        new Handler().postDelayed(new ShowMobileKeyboardTask(this, contentView), 400L);
    }
}
