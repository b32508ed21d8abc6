/*
 * Recolours pixels as a Glide bitmap transformation: each pixel whose red component is above 100
 * is replaced by a colour given at construction. The one-argument constructor uses the int 30.
 */
package com.pelrotia.bibi.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class BlurTransformation extends BitmapTransformation
{
  /**
   * Colour used by this instance to replace bright pixels.
   */
  private int replacementColor = 0;

  public BlurTransformation(Context context)
  {
    this(context, 30);
  }

  public BlurTransformation(Context context, int color)
  {
    super(context);
    replacementColor = color;
  }

  /**
   * Works on a mutable ARGB_8888 copy, so the input bitmap is left unchanged. A null input gives
   * null. It walks column by column with one getPixel call per pixel and a setPixel call for each
   * match.
   */
  private static Bitmap recolorBrightPixels(BitmapPool pool, Bitmap bitmap, int color)
  {
    if (bitmap == null)
      return null;
    bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
    int i = 0;
    while (i < bitmap.getWidth())
    {
      int j = 0;
      while (j < bitmap.getHeight())
      {
        if (isBrightRed(bitmap.getPixel(i, j)))
          bitmap.setPixel(i, j, color);
        j += 1;
      }
      i += 1;
    }
    return bitmap;
  }

  private static boolean isBrightRed(int pixel)
  {
    // Only the red channel is tested; alpha, green and blue are ignored. A red value of 101
    // matches and 100 does not.
    return Color.red(pixel) > 100;
  }

  @Override
  public String getId()
  {
    // Appends the current time in milliseconds, so calls made in different milliseconds return
    // different ids.
    return getClass().getName() + Math.round(System.currentTimeMillis());
  }

  @Override
  protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight)
  {
    return recolorBrightPixels(pool, toTransform, replacementColor);
  }
}
