/*
 * RelativeLayout toolbar that finds its child with id action_menu once inflation finishes. It
 * offers setters for that menu's text, click listener and text color. Every setter also makes the
 * menu visible, so configuring any part of the menu reveals it.
 */
package com.pelrotia.bibi.base.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelrotia.bibi.R;

public class BaseToolbar extends RelativeLayout {

    TextView menuView;

    public BaseToolbar(Context context) {
        super(context);
    }

    public BaseToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseToolbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);

        // menuView stays null until this runs. Calling any setter before inflation finishes, or on
        // a layout that has no action_menu child, throws a NullPointerException.
        menuView = (TextView) findViewById(R.id.action_menu);

    }

    public void setMenuText(String text) {
        menuView.setText(text);
        menuView.setVisibility(View.VISIBLE);
    }

    /**
     * Takes a string resource id and resolves it to text before setting it.
     */
    public void setMenuText(int res) {
        menuView.setText(getResources().getString(res));
        menuView.setVisibility(View.VISIBLE);
    }

    public void setMenuClick(View.OnClickListener clickListener) {
        menuView.setOnClickListener(clickListener);
        menuView.setVisibility(View.VISIBLE);
    }

    /**
     * colorRes is a color resource id, not a color value, and is resolved through getColor before
     * it is applied.
     */
    public void setMenuTextColor(int colorRes) {
        menuView.setTextColor(getResources().getColor(colorRes));
        menuView.setVisibility(View.VISIBLE);
    }
}
