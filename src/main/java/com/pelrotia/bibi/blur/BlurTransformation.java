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

  public BlurTransformation(Context paramContext)
  {
    this(paramContext, 30);
  }

  public BlurTransformation(Context paramContext, int paramInt)
  {
    super(paramContext);
    replacementColor = paramInt;
  }

  /**
   * Works on a mutable ARGB_8888 copy, so the input bitmap is unchanged. Every pixel with red
   * above 100 is replaced by the given colour.
   */
  private static Bitmap recolorBrightPixels(BitmapPool paramBitmapPool, Bitmap paramBitmap, int paramInt)
  {
    if (paramBitmap == null)
      return null;
    paramBitmap = paramBitmap.copy(Bitmap.Config.ARGB_8888, true);
    int i = 0;
    while (i < paramBitmap.getWidth())
    {
      int j = 0;
      while (j < paramBitmap.getHeight())
      {
        if (isBrightRed(paramBitmap.getPixel(i, j)))
          paramBitmap.setPixel(i, j, paramInt);
        j += 1;
      }
      i += 1;
    }
    return paramBitmap;
  }

  private static boolean isBrightRed(int paramInt)
  {
    return Color.red(paramInt) > 100;
  }

  @Override
  public String getId()
  {
    // The id includes the current time, so it differs between calls made at different
    // milliseconds.
    return getClass().getName() + Math.round(System.currentTimeMillis());
  }

  @Override
  protected Bitmap transform(BitmapPool paramBitmapPool, Bitmap paramBitmap, int paramInt1, int paramInt2)
  {
    return recolorBrightPixels(paramBitmapPool, paramBitmap, replacementColor);
  }
}
