package com.pelrotia.bibi.view.loading;

import android.content.Context;
import android.support.v4.widget.CircularProgressDrawable;
import android.view.View;

/**
 * The material spinner, as support-v4's CircularProgressDrawable draws it. The parent view gets
 * the redraws through the drawable callback once the drawable is set on it.
 */
public class MaterialProgressDrawable extends CircularProgressDrawable {

    public MaterialProgressDrawable(Context context, View parent) {
        super(context);
        setStyle(DEFAULT);
    }
}
