/*
 * Countdown that locks a resend button or menu item for a set time. It shows the remaining seconds
 * on each tick, then restores the original text and enabled state. Only the control passed to the
 * chosen constructor is set. The running flag gates ticks and finish: enableResend clears it to
 * re-enable early without cancelling the timer, so the remaining ticks and the finish callback do
 * nothing.
 */
package com.pelrotia.bibi.ui.author;

import android.os.CountDownTimer;
import android.view.MenuItem;

import com.pelrotia.bibi.base.view.ProgressButtonView;

public class ResendCodeTimer extends CountDownTimer {

    private static final String RESEND_TEXT_FORMAT = "重发送验证码(%d)";

    private ProgressButtonView button;
    private MenuItem menuItem;
    private boolean running;
    private String defaultText;

    public ResendCodeTimer(long millisInFuture, ProgressButtonView button) {
        // Ticks every 1000 ms. The default text is captured now so it can be restored after the
        // countdown overwrites it.
        super(millisInFuture, 1000);
        this.button = button;

        this.defaultText = button.getDefaultText().toString();
    }

    public ResendCodeTimer(long millisInFuture, MenuItem menuItem) {
        super(millisInFuture, 1000);
        this.menuItem = menuItem;

        this.defaultText = menuItem.getTitle().toString();
    }

    /**
     * 开始倒计时
     */
    public void startCountdown() {
        // A call while already running is ignored, so the countdown cannot restart from full time.
        if (!running) {
            if (button != null) {
                button.setEnabled(false);
            } else if (menuItem != null) {
                menuItem.setEnabled(false);
            }
            running = true;
            start();
        }
    }

    /**
     * 停止倒计时
     */
    public void enableResend() {
        running = false;
        // On the button path only the enabled state returns here; the button text is restored only
        // in onFinish.
        if (button != null) {
            button.setEnabled(true);
        } else if (menuItem != null) {
            menuItem.setTitle(defaultText);
            menuItem.setEnabled(true);
        }
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (running) {
            if (button != null) {
                // Integer division floors the seconds, so 4500 ms remaining shows 4.
                button.setText(String.format(RESEND_TEXT_FORMAT, millisUntilFinished / 1000));
            } else if (menuItem != null) {
                menuItem.setTitle(String.format(RESEND_TEXT_FORMAT, millisUntilFinished / 1000));
            }
        }
    }

    @Override
    public void onFinish() {
        if (running) {
            running = false;

            if (button != null) {
                button.setText(defaultText);
                button.setEnabled(true);
            } else if (menuItem != null) {
                menuItem.setTitle(defaultText);
                menuItem.setEnabled(true);
            }

            if (listener != null) {
                listener.onFinish();
            }
        }
    }

    public ResendCodeListener listener;


}
