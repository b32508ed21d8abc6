/*
 * Extends FilterPreset with a private tag field and passes the Context straight to the parent
 * constructor.
 */
package com.alrato.lightroom.service;

import android.content.Context;

import com.alrato.lightroom.filter.FilterPreset;

public class CustomFilter extends FilterPreset {

    private String tag;

    public CustomFilter(Context context) {
        super(context);
    }

}
