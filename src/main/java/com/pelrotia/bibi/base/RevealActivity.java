/*
 * Wraps the activity's content in a circular-reveal container and plays a reveal from a start
 * point when the content is first drawn. setContentView builds the wrapper and hands the display
 * size to RevealPreDrawListener, which starts the animation. RevealAnimationListener then updates
 * revealing and revealFinished and calls onRevealFinished.
 */
package com.pelrotia.bibi.base;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.pelrotia.bibi.R;

import io.codetail.widget.RevealFrameLayout;

public class RevealActivity extends BaseActivity {
    protected int[] startPoint = new int[2];
    public boolean revealing;
    public boolean revealFinished;
    int revealDuration = 600;

    @Override
    public void setContentView(int layoutResID) {
        // Inflates with no parent and goes through the View overload, so both entry points get the
        // wrapper.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));


    }

    @Override
    public void setContentView(View view) {
        // Calls super with a layout id so the View overload does not call itself; the wrapper
        // layout is looked up by name in this package.
        super.setContentView(getResources().getIdentifier("activity_base_circle",
                "layout", RevealActivity.this.getPackageName()));

        RevealFrameLayout layout = (RevealFrameLayout) findViewById(R.id.reveal_container);

        layout.addView(view);

        // An int array extra "start_point" replaces the default {0, 0}; index 0 is the reveal's x
        // center and index 1 its y center.
        int[] extraPoint = getIntent().getIntArrayExtra("start_point");

        if (extraPoint != null) {
            startPoint = extraPoint;
        }

        final DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);

        wm.getDefaultDisplay().getMetrics(metric);

        layout.getViewTreeObserver().addOnPreDrawListener(new RevealPreDrawListener(this, layout,
                metric, view));
    }

    /**
     * Read in onPreDraw, so only a change made before the first draw affects the reveal;
     * setStartPoint works the same way.
     */
    public void setRevealDuration(int duration) {
        revealDuration = duration;
    }

    public void setStartPoint(int x, int y) {

        startPoint[0] = x;
        startPoint[1] = y;
    }


    public void onRevealFinished() {

    }
}
