/*
 * Wraps a Toast and keeps a flag that show sets and a main-thread timer clears. The timer runs
 * 3500 ms for LENGTH_LONG and 2000 ms otherwise, and cancel clears the flag at once.
 */
package com.pelrotia.bibi.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * A Toast that knows whether it is still on screen.
 */
public class BibiToast {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private final Toast toast;
    private boolean showing;
    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            showing = false;
        }
    };

    private BibiToast(Toast toast) {
        this.toast = toast;
    }

    public static BibiToast makeText(Context context, CharSequence text, int duration) {
        return new BibiToast(Toast.makeText(context, text, duration));
    }

    public void show() {
        toast.show();
        showing = true;
        // The pending task is dropped first, so a repeated show restarts the timer. A short toast
        // shown at 0 and again at 1000 ms reads as showing until 3000 ms.
        handler.removeCallbacks(hideTask);
        handler.postDelayed(hideTask, toast.getDuration() == Toast.LENGTH_LONG ? 3500 : 2000);
    }

    public void cancel() {
        toast.cancel();
        showing = false;
        handler.removeCallbacks(hideTask);
    }

    public boolean isShow() {
        return showing;
    }
}
