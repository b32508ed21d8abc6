/*
 * Lets a new user set a nickname and gender, then submits them with the country code and mobile
 * from the supplied AuthorUser. The screen starts with male selected, then fills in the nickname
 * and switches to female when the user's gender is "f". Submitting, by button or keyboard action,
 * sends a PerfectUserInitRequest whose reply goes to UserEditCallback.
 */
package com.pelrotia.bibi.ui.author;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i.api.model.AuthorUser;
import com.app.api.request.user.PerfectUserInitRequest;
import com.media.core.utils.KeyboardUtils;
import com.media.core.utils.StringUtil;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.a.FieldMeta;
import com.pelrotia.bibi.base.view.ProgressButtonView;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.view.ClearEditText;

public class ActivityUserEdit extends ActivityBaseAuthor {

    @FieldMeta(label = "KEY_USER") AuthorUser user;
    @FieldMeta(label = "KEY_USER_EDIT_INIT") String editInitValue;

    @Bind(R.id.progress_button) ProgressButtonView goNextButton;
    @Bind(R.id.edittext) ClearEditText editText;
    @Bind(R.id.male_text) ImageView maleText;
    @Bind(R.id.female_text) ImageView femaleText;

    /**
     * After onCreate this holds "m" or "f", because chooseMale runs first and replaces the initial
     * "male".
     */
    String gender = "male";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_edit);
        ButterKnife.bind(this);

        // Choosing male first puts both icons into a known state before any stored gender is
        // applied.
        chooseMale();
        if (user != null) {
            if (!TextUtils.isEmpty(user.getNickName())) {
                editText.setText(user.getNickName());
            }
            // Only the exact value "f" selects female; any other or empty gender keeps male.
            if (!TextUtils.isEmpty(user.getGender()) && user.getGender().equals("f")) {
                chooseFemale();
            }
        }
        KeyboardUtils.showKeyboard(this, editText);
        setupEditorAction();
    }

    /**
     * Hides the toolbar only when an initial edit value was supplied; INVISIBLE keeps its space in
     * the layout.
     */
    @Override public void onFirstFocus() {
        super.onFirstFocus();
        if (!TextUtils.isEmpty(editInitValue)) {
            findViewById(R.id.base_toolbar).setVisibility(View.INVISIBLE);
        }
    }

    @Override public void adjustStatusBarLayout() {
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        editText.removeTextChangedListener(editText);
    }

    private void setupEditorAction() {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter arrives with IME_NULL, which equals IME_ACTION_UNSPECIFIED, so
                // Enter also submits.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    submitUserEdit();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Each chooser sets both icons, so exactly one shows as selected, and it records the code sent
     * as the gender.
     */
    @OnClick(R.id.female_text) public void chooseFemale() {
        femaleText.setImageResource(R.drawable.gender_female_selected);
        maleText.setImageResource(R.drawable.gender_male_normal);
        gender = "f";
    }

    @OnClick(R.id.male_text) public void chooseMale() {
        femaleText.setImageResource(R.drawable.gender_female_normal);
        maleText.setImageResource(R.drawable.gender_male_selected);
        gender = "m";
    }

    @OnClick(R.id.progress_button) public void goNextClick() {
        submitUserEdit();
    }

    public void submitUserEdit() {
        // A request is sent only when StringUtil.isEmpty rejects the nickname as non-empty;
        // otherwise a toast shows and nothing is sent.
        String nickName = editText.getText().toString();
        if (!StringUtil.isEmpty(nickName)) {
            goNextButton.startLoading();
            // Loading starts before the request, and the callback gets the activity and the
            // nickname.
            new PerfectUserInitRequest(nickName, gender, user.getCountryCode(), user.getMobile()).execute(
                    this, new UserEditCallback(this, nickName));
        } else {
            ToastManager.getInstance().show(R.string.invalid_mobile_code);
        }
    }
}
