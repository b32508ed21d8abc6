/*
 * Maps animation progress t through the curve named by easeType; the comparisons are made on the
 * literals, so a null or unknown name falls through to returning t unchanged.
 */
package com.i.core.utils.animation;

import android.view.animation.Interpolator;

/**
 * Easing curve picked by name: BackEaseIn, BackEaseOut, CircularEaseOut, HalfBounceEaseOut,
 * LinearInterpolation (also used for any other name).
 */
public class ZKInterpolator implements Interpolator {
    /**
     * Controls how far the back curves overshoot below 0 or above 1.
     */
    private static final float BACK = 1.70158f;
    private final String easeType;

    public ZKInterpolator(String easeType) {
        this.easeType = easeType;
    }

    @Override
    public float getInterpolation(float t) {
        if ("BackEaseOut".equals(easeType)) {
            t -= 1;
            // Starts at 0 for t = 0 and ends at 1 for t = 1, overshooting above 1 in between.
            return t * t * ((BACK + 1) * t + BACK) + 1;
        } else if ("BackEaseIn".equals(easeType)) {
            return t * t * ((BACK + 1) * t - BACK);
        } else if ("CircularEaseOut".equals(easeType)) {
            t -= 1;
            // t = 0 gives sqrt(1 - 1) = 0 and t = 1 gives 1.
            return (float) Math.sqrt(1 - t * t);
        } else if ("HalfBounceEaseOut".equals(easeType)) {
            return bounceOut(t);
        }
        return t;
    }

    private static float bounceOut(float t) {
        // Four parabola pieces, each ending at a higher rest value; at t = 1 the last piece gives
        // 7.5625 * 0.0455^2 + 0.984375, which is 1.
        if (t < 1 / 2.75f) {
            return 7.5625f * t * t;
        } else if (t < 2 / 2.75f) {
            t -= 1.5f / 2.75f;
            return 7.5625f * t * t + 0.75f;
        } else if (t < 2.5f / 2.75f) {
            t -= 2.25f / 2.75f;
            return 7.5625f * t * t + 0.9375f;
        }
        t -= 2.625f / 2.75f;
        return 7.5625f * t * t + 0.984375f;
    }
}
