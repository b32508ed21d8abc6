/*
 * Abstract RelativeLayout base for item views, generic over the type of data they display. Once
 * inflation finishes it binds annotated child views with ButterKnife. bind(data) then calls
 * bindData and then bindContent, in that order. Both hooks are empty here so that subclasses
 * override whichever one they need.
 */
package com.pelrotia.bibi.base.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public abstract class BaseItemView<T> extends RelativeLayout {

    public BaseItemView(Context context) {
        super(context);
    }

    public BaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only after inflation finishes, so binding here makes the annotated
        // fields usable before bind is called.
        ButterKnife.bind(this);
    }

    /**
     * Calls both hooks, so a subclass that overrides either one is updated. bindData always runs
     * before bindContent.
     */
    public void bind(T data) {
        bindData(data);
        bindContent(data);
    }

    /**
     * The same hook under the names some item views use.
     */
    public void bindData(T data) {
    }

    public void bindContent(T data) {
    }
}
