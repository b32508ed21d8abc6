/*
 * Copies the bitmap's pixels into an int array, runs a horizontal then a vertical box blur twice,
 * ping-ponging between two arrays, and writes the result back into the bitmap.
 */
package com.i.core.ui.blur;

import android.graphics.Bitmap;

/**
 * Software blur: two passes of a separable box blur, which approximate a gaussian.
 */
public class BlurUtils {

    /** Blurs in place when canReuseInBitmap is true (the bitmap must be mutable), else a copy. */
    public static Bitmap blur(Bitmap source, int radius, boolean canReuseInBitmap) {
        // The copy is made mutable so setPixels can write into it; a bitmap with no known config
        // is copied as ARGB_8888.
        Bitmap bitmap = canReuseInBitmap ? source : source.copy(source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888, true);
        // A radius below 1 returns the bitmap unblurred, which is still a fresh copy when not
        // reusing.
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // The horizontal pass writes into buffer and the vertical pass writes back into pixels, so
        // each loop ends with the result in pixels.
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, buffer, w, h, radius, true);
            boxBlur(buffer, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        int step = horizontal ? 1 : w;
        for (int line = 0; line < lines; line++) {
            int base = horizontal ? line * w : line;
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges and n counts the pixels actually summed; with
                // r = 2 at i = 0 only indices 0 to 2 are averaged.
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int p = in[base + k * step];
                    // The unsigned shift keeps alpha in 0 to 255 instead of sign-extending it.
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                // Each channel is averaged with integer division, which truncates toward zero.
                out[base + i * step] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
