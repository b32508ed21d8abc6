/*
 * Edits the user's display name. initData loads the account, fills the field with the current name
 * and opens the keyboard. saveName trims the text and hands it to submitName. An empty name shows
 * a toast and an unchanged name just finishes the activity. Any other name shows progress and
 * sends a ProfileEditRequest. A click on the QR code shows a popup built from qrUrl plus the
 * stored user id.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.i.api.request.setting.ProfileEditRequest;
import com.media.core.utils.KeyboardUtils;
import com.pelrotia.bibi.AppConfig;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.BaseFragment;
import com.pelrotia.bibi.model.Account;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.ui.dialog.PopupBuilder;

public class FragmentEditName extends BaseFragment {

    @Bind(R.id.clearEditText)
    EditText clearEditText;
    Account account;

    /**
     * This initializer runs when the fragment is constructed, before it is attached, so
     * the user id is appended later, when the QR code is requested.
     */
    private final String qrUrl = AppConfig.getApiHost() + "/api/user/profile/qrcode?id=";

    @OnClick(R.id.qrCode)
    public void qrCodeClick() {
        // Relies on account having been loaded by initData.
        String tip = account.getUser().getDisplayName() + ":  " +  account.getUser().getId();
        new PopupBuilder(getContext()).setContent(qrUrl + AccountManager.getUserId(getContext()),tip).create();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_name;
    }

    @Override
    public void initData() {
        account = AccountManager.getInstance().getAccount(getContext());
        clearEditText.setText(account.getUser().getDisplayName());
        // Moving the cursor to the end of the prefilled name lets typing continue from there.
        clearEditText.setSelection(clearEditText.getText().length());
        showKeyboard();
    }

    @Override
    public void registerEvents() {
    }

    private void showKeyboard() {
        KeyboardUtils.showSoftInput(getActivity(), clearEditText);
    }

    private void submitName(String displayName) {
        if (TextUtils.isEmpty(displayName)) {
            ToastManager.getInstance().showToast(R.string.name_cant_be_empty);
        } else if (displayName.equals(account.getUser().getDisplayName())) {
            getActivity().finish();
        } else {
            // The progress indicator is shown before the request. EditNameSaveCallback receives the
            // name that was sent.
            ToastManager.getInstance().showProgress(getContext());

            ProfileEditRequest request = new ProfileEditRequest(displayName.trim());
            request.execute(this, new EditNameSaveCallback(this, displayName));
        }
    }

    public void saveName() {
        String name = clearEditText.getText().toString().trim();
        submitName(name);
    }


}
