/*
 * Shows user feedback from one shared instance in three forms: toasts posted to the current
 * activity's UI thread, a full-width tappable popup with a timer task scheduled three seconds out,
 * and a loading dialog. The package-visible fields hold what is on screen and are shared with
 * helper classes such as ShowToastTask and DialogDismissListener, which replace or clear them.
 * Most public methods only forward to show, showWithAction, showDialog or dismissDialog, so
 * changing one of those changes all its aliases. Showing a toast or a popup first tries to hide
 * the other.
 */
package com.pelrotia.bibi.system;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.Spannable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.i.api.exception.BibiHttpException;
import com.i.api.exception.CaptchaException;
import com.media.core.utils.AppUtils;
import com.media.core.utils.DebugLog;
import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.view.BibiToast;
import com.pelrotia.bibi.view.ToastView;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Timer;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;
import javax.security.cert.CertificateException;

public class ToastManager {
    /**
     * Created when the class loads, so getInstance never returns null and needs no lock.
     */
    private static ToastManager instance = new ToastManager();

    /**
     * Latest toast; ShowToastTask replaces it, while cancel() and showWithAction hide it.
     */
    BibiToast bibiToast;
    /**
     * Replaced on each showWithAction, because a cancelled Timer cannot schedule tasks again.
     */
    Timer timer;
    PopupWindow popupWindow;
    /**
     * Wraps the activity the popup was shown in; toast and popup calls dismiss the popup when its
     * validate() returns null.
     */
    com.i.core.reference.ContextReference contextReference;
    /**
     * Null until showDialog runs, and null again once DialogDismissListener sees the dialog
     * dismissed.
     */
    Dialog dialog;

    public static ToastManager getInstance() {
        return instance;
    }

    private ToastManager() {

    }

    /**
     * Maps the exception type to a message shown for Toast.LENGTH_LONG; branches are tried top to
     * bottom and the first match wins, so a plain IOException that matches none of them gets the
     * generic network_error text.
     */
    public void showError(Exception exception) {
        if (exception instanceof java.net.UnknownHostException || exception instanceof ConnectException) {
            show(BApplication.getAppContext().getResources().getString(R.string.network_can_not_work), Toast.LENGTH_LONG);
        } else if (exception instanceof java.util.concurrent.TimeoutException || exception instanceof SocketTimeoutException) {
            show(BApplication.getAppContext().getResources().getString(R.string.network_request_timeout), Toast.LENGTH_LONG);
        } else if (exception instanceof NullPointerException) {
            show(BApplication.getAppContext().getResources().getString(R.string.request_failed), Toast.LENGTH_LONG);
        } else if (exception instanceof SSLException) {
            show(BApplication.getAppContext().getResources().getString(R.string.ssl_exception), Toast.LENGTH_LONG);
        } else if (exception instanceof CertificateException) {
            show(BApplication.getAppContext().getResources().getString(R.string.certificate_exception), Toast.LENGTH_LONG);
        } else if (exception instanceof JsonParseException || exception instanceof IllegalArgumentException) {
            show(BApplication.getAppContext().getResources().getString(R.string.gson_exception), Toast.LENGTH_LONG);
        } else if (exception instanceof BibiHttpException) {
            show(exception.getMessage(), Toast.LENGTH_LONG);
        } else if (exception instanceof CaptchaException) {
            show(exception.getMessage(), Toast.LENGTH_LONG);
        } else {
            show(BApplication.getAppContext().getResources().getString(R.string.network_error), Toast.LENGTH_LONG);
        }
    }

    /**
     * show(Exception) and handleError both forward unchanged to showError.
     */
    public void show(Exception exception) {
        showError(exception);
    }

    public void handleError(Exception exception) {
        showError(exception);
    }

    public void showToast(String text) {
        show(text);
    }

    public void showToast(int id) {
        show(id);
    }

    public void showToast(String text, int duration) {
        show(text, duration);
    }

    /**
     * The type argument is passed on as the duration.
     */
    public void showToastWithType(String text, int type) {
        show(text, type);
    }

    public void showMessage(String text) {
        show(text);
    }

    public void showMessage(int id) {
        show(id);
    }

    public void showText(String text) {
        show(text);
    }

    /** Toasts use the application context, so there is nothing to keep from the caller's. */
    public void init(Context context) {
    }

    /** Hides the toast and the action popup that are showing, if any. */
    public void cancel() {
        if (bibiToast != null && bibiToast.isShow()) {
            bibiToast.cancel();
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void show(int id, int time) {
        final String str = BApplication.getAppContext().getString(id);
        show(str, time);
    }

    /**
     * Resolves the string with the application context, then takes the default-duration path.
     */
    public void show(int id) {
        final String str = BApplication.getAppContext().getString(id);
        show(str);
    }

    public void show(final String text) {
        // Passes 3 as the duration, which ShowToastTask hands to BibiToast.makeText.
        show(text, 3);
    }

    public void show(final String text, final int duration) {
        // When the app is not in the foreground the call does nothing, so the message is dropped
        // rather than queued.
        if (AppUtils.isAppInForeground(BApplication.getAppContext())) {
            // Dismisses a leftover action popup when validate() on its context reference returns
            // null.
            if (popupWindow != null && contextReference != null && contextReference.validate() == null) {
                popupWindow.dismiss();
            }

            // The toast is built and shown on the current activity's UI thread because
            // ShowToastTask touches views.
            AppUtils.getCurrentActivity().runOnUiThread(new ShowToastTask(this, text, duration));
        }
    }

    /**
     * Same steps as the String version; a Spannable keeps its styling because ShowToastTask takes
     * a CharSequence.
     */
    public void show(final Spannable text, final int duration) {
        if (AppUtils.isAppInForeground(BApplication.getAppContext())) {
            if (popupWindow != null && contextReference != null && contextReference.validate() == null) {
                popupWindow.dismiss();
            }

            AppUtils.getCurrentActivity().runOnUiThread(new ShowToastTask(this, text, duration));
        }
    }

    /**
     * Shows a full-width popup with the text over the current activity's window; its click
     * listener is a ToastButtonClickListener built with the given listener, and a timeout task
     * runs after 3000 ms whatever duration is passed.
     */
    public void showWithAction(final String text, final int duration, View.OnClickListener listener) {

        // Stops the previous call's pending timeout task before a new timer is made.
        if (timer != null) {
            timer.cancel();
        }

        timer = new Timer();

        if (popupWindow != null && contextReference != null && contextReference.validate() == null) {
            popupWindow.dismiss();
        }

        // Hides any showing toast so only the popup remains.
        if (bibiToast != null && bibiToast.isShow()) {
            bibiToast.cancel();
        }

        // Inflated with the application context and no parent; the PopupWindow constructor below
        // sets its size.
        ToastView inflate = (ToastView) LayoutInflater.from(BApplication.getAppContext()).inflate(R.layout.view_toast, null);

        TextView tv = (TextView) inflate.findViewById(com.pelrotia.bibi.R.id.contentTxt);

        Rect rectgle = new Rect();

        Window window = AppUtils.getCurrentActivity().getWindow();

        // The visible frame's top is the height the status bar takes; a positive value such as 48
        // makes addTopMargin run, while 0 leaves the layout unchanged.
        window.getDecorView().getWindowVisibleDisplayFrame(rectgle);

        int statusBarHeight = rectgle.top;

        if (statusBarHeight > 0) {
            inflate.addTopMargin();

            DebugLog.debug("statusBarHeight" + statusBarHeight);
        }

        // Records the popup's activity for the validate() checks in later show and showWithAction
        // calls.
        contextReference = new com.i.core.reference.ActivityReference(AppUtils.getCurrentActivity());
        WeakReference<View> viewReference = new WeakReference<>(AppUtils.getCurrentActivity().getWindow().getDecorView());
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The duration argument only reaches the view here; the timer below always uses 3000 ms.
        inflate.initToastView(duration, BApplication.getAppContext());

        inflate.setAllowRightVisibility(View.VISIBLE);

        inflate.setOnClickListener(new ToastButtonClickListener(this, listener));
        tv.setText(text);
        popupWindow.setAnimationStyle(com.pelrotia.bibi.R.style.popuAnimation);
        popupWindow.setTouchable(true);
        // Anchored to the decor view at offset 0,0 with no gravity applied.
        popupWindow.showAtLocation(viewReference.get(), Gravity.NO_GRAVITY, 0, 0);

        // Key events on the popup view go to ToastBackKeyListener.
        inflate.setOnKeyListener(new ToastBackKeyListener(this));

        ToastTimeoutTask toastTimeoutTask = new ToastTimeoutTask(this);
        // ToastTimeoutTask runs on the Timer's background thread after three seconds.
        timer.schedule(toastTimeoutTask, 3000);
    }

    /**
     * Spannable twin of the method above with the same steps in the same order; a change to one
     * needs the same change in the other.
     */
    public void showWithAction(final Spannable text, final int duration, View.OnClickListener listener) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();

        if (popupWindow != null && contextReference != null && contextReference.validate() == null) {
            popupWindow.dismiss();
        }

        if (bibiToast != null && bibiToast.isShow()) {
            bibiToast.cancel();
        }

        ToastView inflate = (ToastView) LayoutInflater.from(BApplication.getAppContext()).inflate(com.pelrotia.bibi.R.layout.view_toast, null);
        TextView tv = (TextView) inflate.findViewById(com.pelrotia.bibi.R.id.contentTxt);

        Rect rectgle = new Rect();
        Window window = AppUtils.getCurrentActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
        int statusBarHeight = rectgle.top;

        if (statusBarHeight > 0) {
            inflate.addTopMargin();

            DebugLog.debug("statusBarHeight" + statusBarHeight);
        }

        contextReference = new com.i.core.reference.ActivityReference(AppUtils.getCurrentActivity());
        WeakReference<View> viewReference = new WeakReference<>(AppUtils.getCurrentActivity().getWindow().getDecorView());
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        inflate.initToastView(duration, BApplication.getAppContext());

        inflate.setAllowRightVisibility(View.VISIBLE);

        inflate.setOnClickListener(new ToastButtonClickListener(this, listener));

        tv.setText(text);

        popupWindow.setAnimationStyle(com.pelrotia.bibi.R.style.popuAnimation);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(viewReference.get(), Gravity.NO_GRAVITY, 0, 0);

        inflate.setOnKeyListener(new ToastBackKeyListener(this));

        ToastTimeoutTask toastTimeoutTask = new ToastTimeoutTask(this);
        timer.schedule(toastTimeoutTask, 3000);
    }

    /**
     * Wraps the URL in an OpenPageClickListener so a click on the popup passes that URL to
     * AppRouter.
     */
    public void showWithPage(final String text, final int duration, final String url) {
        showWithAction(text, duration, new OpenPageClickListener(this, url));
    }

    public void showWithPage(final Spannable text, final int duration, final String url) {
        // 自定义事件，open page
        showWithAction(text, duration, new OpenPageClickListener(this, url));
    }

    /**
     * One of three Spannable entry points, with showToast and showNotification below, that all
     * forward to showWithPage.
     */
    public void show(Spannable text, int duration, String url) {
        showWithPage(text, duration, url);
    }

    public void showToast(Spannable text, int duration, String url) {
        showWithPage(text, duration, url);
    }

    public void showNotification(Spannable text, int duration, String url) {
        showWithPage(text, duration, url);
    }

    public void showActionToast(String text, int duration, View.OnClickListener listener) {
        showWithAction(text, duration, listener);
    }

    /**
     * Uses text as the popup message and passes showBtnType as the duration argument of
     * showWithAction.
     */
    public void showWithPageAndDuration(String title, final int duration, final String text, final int showBtnType, final String url) {
        showWithAction(text, showBtnType, new OpenPageClickListener2(this, url));
    }

    public void showDialog(Context context) {
        showDialog(context, true);
    }

    /**
     * Builds the dialog once on the current activity and reuses it until dismissed; canCancel is
     * applied only when building, so a call while a dialog exists keeps the earlier setting.
     */
    public void showDialog(Context context, boolean canCancel) {
        if (dialog == null) {
            dialog = new Dialog(AppUtils.getCurrentActivity(), R.style.program_loading);
            // 触摸不可取消
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(canCancel);
            // Clearing the field on dismiss lets the next showDialog build a dialog on whichever
            // activity is current then.
            dialog.setOnDismissListener(new DialogDismissListener(this));

            View view = LayoutInflater.from(AppUtils.getCurrentActivity()).inflate(R.layout.dialog_loading, null);
            dialog.setContentView(view);
        }

        // Runs on every call, so a repeat call shows the existing dialog again.
        dialog.show();
    }

    public void showLoading(Context context) {
        showDialog(context);
    }

    public void showProgress(Context context) {
        showDialog(context);
    }

    /**
     * hideLoading, dismissLoading, dismissProgress, cancelProgress and dismiss all forward to
     * dismissDialog.
     */
    public void hideLoading() {
        dismissDialog();
    }

    public void dismissLoading() {
        dismissDialog();
    }

    public void dismissProgress() {
        dismissDialog();
    }

    public void cancelProgress() {
        dismissDialog();
    }

    public void dismiss() {
        dismissDialog();
    }

    /**
     * Does nothing when no dialog exists or no activity is current; otherwise the hide runs as
     * DialogHideTask on that activity's UI thread.
     */
    public void dismissDialog() {
        if (dialog == null || AppUtils.getCurrentActivity() == null) {
            return;
        }

        AppUtils.getCurrentActivity().runOnUiThread(new DialogHideTask(this));
    }
}
