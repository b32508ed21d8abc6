/*
 * Shows and hides the soft keyboard through InputMethodManager. hideSoftInput and showSoftInput
 * only forward to hideKeyboard and showKeyboard.
 */
package com.media.core.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void hideKeyboard(Activity activity) {
        // A null activity is ignored rather than failing.
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // When no view has focus, the decor view supplies the window token, so the activity
        // window's keyboard still closes.
        hideKeyboard(activity, focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context, View view) {
        // Focus is requested first because showSoftInput acts on the view that holds input focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static void showSoftInput(Context context, View view) {
        showKeyboard(context, view);
    }
}
