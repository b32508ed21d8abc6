/*
 * Lazily decodes two lookup-table images from fixed absolute file paths and caches them in public
 * static fields that every caller shares.
 */
package com.alrato.lightroom.filter.skin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class LutBitmaps {
    public static String getSkinLutPath(){
        return "/data/data/com.example.filterapp/light_room_filters/skin/skinLUT.png";
    }
    static String getFinalLutPath(){
        return "/data/data/com.example.filterapp/light_room_filters/skin/finalEnhancementLUT.png";
    }

    public static Bitmap skinLutBitmap;
    public static Bitmap finalLutBitmap;

    public static Bitmap getSkinLutBitmap(){
        // A failed decode leaves the field null, so the next call reads the file again.
        if(skinLutBitmap==null){
            skinLutBitmap= BitmapFactory.decodeFile(LutBitmaps.getSkinLutPath());
        }
         return skinLutBitmap;
    }

    public static Bitmap getFinalLutBitmap(){
        if(finalLutBitmap==null){
             finalLutBitmap= BitmapFactory.decodeFile(LutBitmaps.getFinalLutPath());
        }
         return finalLutBitmap;
    }

}
