/*
 * Shows a dialog for a three-character password. The text of an EditText is mirrored into three
 * single-character boxes, and results are reported through PasswordCallback. In set mode (isSet
 * true), the confirm button enables at three characters, and pressing it dismisses the dialog and
 * passes the text to hasPassword. Otherwise the dialog relabels itself for entry, hides its button
 * row, shows a tips line and submits on the third character. shouldFinish records whether a
 * dismissal was a cancel (true) or a submission (false), and the dismiss listener hands it to
 * cancel.
 */
package com.pelrotia.bibi.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvetra.imjson.client.util.StringUtils;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.view.loading.ProgressLoadingView;

public class ChoosePasswordDialog implements View.OnClickListener {
    /**
     * Holds the typed text: getPassWord reads it, and its watcher fills the three boxes.
     */
    public final EditText editText;
    /**
     * Passed to PasswordCallback.cancel on dismiss. Clear and back paths set it true; submit paths
     * set it false.
     */
    public boolean shouldFinish = true;
    PasswordCallback passwordCallback;
    final AlertDialog alertDialog;
    final TextView passwordOne;
    final TextView passwordTwo;
    final TextView passwordThree;
    final TextView passwordSure;
    Context context;
    boolean isSet;
    /**
     * Set once autoSubmit has reported the current three characters and cleared when the text
     * drops below three, so each completed entry is reported once.
     */
    public boolean isSubmit;



    public ChoosePasswordDialog(final Context context, final boolean isSet) {
        this.context = context;
        this.isSet = isSet;
        alertDialog = new AlertDialog.Builder(context, R.style.Theme_Picker_Dialog).create();
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back with no repeat empties the input, notifies clearPassword and dismisses.
                // Returning false leaves the dialog's own back handling in place.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    clearPassWord();
                    if (passwordCallback != null) {
                        passwordCallback.clearPassword();
                    }
                    dismiss();
                }
                return false;
            }
        });

        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        View bg = View.inflate(context, R.layout.dialog_password, null);
        alertDialog.setView(bg);
        alertDialog.setCanceledOnTouchOutside(false);
        editText = (EditText) bg.findViewById(R.id.et_password);
        passwordOne = (TextView) bg.findViewById(R.id.password_one);
        passwordTwo = (TextView) bg.findViewById(R.id.password_two);
        passwordThree = (TextView) bg.findViewById(R.id.password_three);
        passwordClear = (TextView) bg.findViewById(R.id.password_clear);
        passwordSure = (TextView) bg.findViewById(R.id.password_sure);
        titleTextView = (TextView) bg.findViewById(R.id.title_textView);
        linearLayout = (LinearLayout) bg.findViewById(R.id.text_view);
        btnsView = (LinearLayout) bg.findViewById(R.id.btns);
        passwordTips = (TextView) bg.findViewById(R.id.password_tips);
        passwordTipsRl = (RelativeLayout) bg.findViewById(R.id.rl_password_tips);
        progressRl = (RelativeLayout) bg.findViewById(R.id.rl_progress);
        progress = (ProgressLoadingView) bg.findViewById(R.id.verify_password_progress);
        // The confirm button starts disabled and at half opacity until three characters are typed.
        passwordSure.setEnabled(false);
        passwordSure.setAlpha(0.5f);
        // Entry mode: the clear button gets a cancel label and the title asks for the viewing
        // password; the button row and progress area are hidden and the tips line is shown.
        if (!this.isSet) {
            passwordClear.setText("取消");
            titleTextView.setText("输入查看密码");
            btnsView.setVisibility(View.GONE);
            passwordTipsRl.setVisibility(View.VISIBLE);
            progressRl.setVisibility(View.GONE);
        }
        // Tapping the digit row or any box runs onClick, which refocuses editText and reopens the
        // keyboard.
        linearLayout.setOnClickListener(this);
        passwordOne.setOnClickListener(this);
        passwordTwo.setOnClickListener(this);
        passwordThree.setOnClickListener(this);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String one = "";
                String two = "";
                String three = "";
                String str = s.toString();
                // Splits the text into up to three single characters; missing positions stay
                // empty, so "12" shows 1, 2 and a blank third box.
                if (str.length() == 3) {
                    one = str.substring(0, 1);
                    two = str.substring(1, 2);
                    three = str.substring(2, 3);
                } else if (str.length() == 2) {
                    one = str.substring(0, 1);
                    two = str.substring(1, 2);
                } else if (str.length() == 1) {
                    one = str.substring(0, 1);
                }
                passwordOne.setText(one);
                passwordTwo.setText(two);
                passwordThree.setText(three);
                // Below three characters, the confirm button is disabled and autoSubmit is
                // re-armed. At three, the button is enabled, and entry mode submits at once.
                if (str.length() < 3) {
                    passwordSure.setEnabled(false);
                    passwordSure.setAlpha(0.5f);
                    setSubmit(false);
                } else {
                    passwordSure.setEnabled(true);
                    passwordSure.setAlpha(1f);
                    if (!isSet) {
                        autoSubmit();
                    }
                }
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Once editText is focused, the keyboard is kept visible and the window
                    // resizes around it.
                    alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                            | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            }
        });

        passwordClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear closes the dialog with shouldFinish true, then empties the input and tells
                // the callback.
                if (alertDialog != null && alertDialog.isShowing()) {
                    shouldFinish = true;
                    alertDialog.dismiss();
                    clearPassWord();
                    if (passwordCallback != null) {
                        passwordCallback.clearPassword();
                    }
                }
            }
        });

        passwordSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    // shouldFinish false makes the dismiss listener pass false to cancel. In set
                    // mode the dialog closes before hasPassword gets the text; in entry mode it
                    // stays open.
                    shouldFinish = false;
                    String pass = getPassWord();
                    if (!StringUtils.isEmpty(pass)) {
                        if (passwordCallback != null) {
                            if (isSet) {
                                alertDialog.dismiss();
                            }
                            passwordCallback.hasPassword(pass);
                        }
                    } else {
                        // With empty text the length check shows a short toast asking for the full
                        // password.
                        if (pass.length() < 3) {
                            ToastManager.getInstance().show("请输入完整密码", Toast.LENGTH_SHORT);
                        } else {
                            if (passwordCallback != null) passwordCallback.nullPassword();
                        }
                    }
                }
            }
        });
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Focus and the keyboard request run 200 ms after the dialog appears.
                Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                        InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                    }
                }, 200);
            }
        });
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (passwordCallback != null) {
                    passwordCallback.cancel(shouldFinish);
                }
            }
        });

    }

    public void setSubmit(boolean isSubmit) {
        this.isSubmit = isSubmit;
    }

    /**
     * color is a color resource id resolved through the context's resources, not an ARGB value.
     */
    public void setPasswordTips(String txt, int color) {
        passwordTips.setText(txt);
        passwordTips.setTextColor(context.getResources().getColor(color));
    }

    public void setProgressVisible() {
            progressRl.setVisibility(View.VISIBLE);
    }

    public void setProgressGone() {
        progressRl.setVisibility(View.GONE);
    }

    /**
     * Calls hasPassword at most once per three-character entry: isSubmit is set before the call
     * and cleared by the watcher when the text gets shorter. Example: typing 1, 2, 3 reports
     * "123"; deleting the 3 and typing 4 then reports "124".
     */
    public void autoSubmit() {
        if (getPassWord().length() == 3 && !isSubmit) {
            setSubmit(true);
            if (passwordCallback != null) {
                shouldFinish = false;
                passwordCallback.hasPassword(getPassWord());
            }
        }
    }


    /**
     * Fills only the three boxes, not editText, and only for a three-character string. Each
     * character must parse as a digit; a non-digit, as in "12a", blanks all three boxes and stops.
     * Otherwise the boxes are rewritten after each parse and end up showing the three digits.
     */
    public void setPassword(String s) {
        if (!StringUtils.isEmpty(s) && s.length() == 3) {
            int[] digits = new int[3];
            for (int i = 0; i < 3; i++) {
                try {
                    digits[i] = Integer.parseInt(s.substring(i, i + 1));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    passwordOne.setText("");
                    passwordTwo.setText("");
                    passwordThree.setText("");
                    return;
                }
                passwordOne.setText("" + digits[0]);
                passwordTwo.setText("" + digits[1]);
                passwordThree.setText("" + digits[2]);
            }
        }
    }

    public void setPasswordOne(String text) {
        passwordOne.setText(text);
    }

    public void setPasswordTwo(String text) {
        passwordTwo.setText(text);
    }

    public void setPasswordThree(String text) {
        passwordThree.setText(text);
    }


    public void setPasswordCallback(PasswordCallback passwordCallback) {
        this.passwordCallback = passwordCallback;
    }

    public interface PasswordCallback {
        void hasPassword(String pass);

        void clearPassword();

        void cancel(boolean shouldFinish);

        void nullPassword();
    }

    /**
     * Replaces the clear handler set in the constructor, since a view holds one click listener.
     * The dismiss and callback calls are then up to the new listener.
     */
    public void setPasswordClear(View.OnClickListener listener) {
        passwordClear.setOnClickListener(listener);
    }

    /**
     * Replaces the confirm handler set in the constructor, including its dismiss and callback
     * calls.
     */
    public void setPasswordSureListner(View.OnClickListener listener) {
        passwordSure.setOnClickListener(listener);
    }


    public String getPassWord() {
        return editText.getText().toString();
    }


    public void dismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }


    public void show() {
        if (alertDialog != null) {
            if (!alertDialog.isShowing()) {
                alertDialog.show();
                // Clears the not-focusable and alt-IME flags after showing, so the window can take
                // input focus and the keyboard can open for editText.
                alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }
        }
    }

    public boolean isShowing() {
        return alertDialog != null && alertDialog.isShowing();
    }

    public void clearPassWord() {
        // Also sets shouldFinish true, so a dismissal after clearing reports cancel(true).
        shouldFinish = true;
        editText.setText("");
        passwordOne.setText("");
        passwordTwo.setText("");
        passwordThree.setText("");
    }

    private final TextView passwordClear;
    private final TextView titleTextView;
    private LinearLayout linearLayout;
    private final LinearLayout btnsView;
    private final TextView passwordTips;
    private final RelativeLayout passwordTipsRl;
    private final RelativeLayout progressRl;
    private final ProgressLoadingView progress;

    /**
     * Shared click handler for the digit row and boxes: moves focus to editText and asks for the
     * keyboard.
     */
    @Override
    public void onClick(View v) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }


}
