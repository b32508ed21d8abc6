/*
 * Provides a toolbar activity shell with a search field above a content frame, with fixed toolbar,
 * status bar and navigation bar colors. onCreate installs the shell layout and binds views first.
 * After that, a subclass's setContentView call inflates its layout into the frame instead of
 * replacing the screen. Back and finish close the activity with a grow-fade transition.
 */
package com.pelrotia.bibi.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.R;

public class ActivityBaseSearch extends ToolbarActivity {

    @Bind (R.id.edit_search) protected EditText editSearch;

    @Bind (R.id.content) FrameLayout content;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass directly because this class's own override adds views into content,
        // which is still null until ButterKnife.bind runs on the next line.
        super.setContentView(R.layout.activity_base_search);
        ButterKnife.bind(this);
    }

    @Override public void setContentView(int layoutResID) {
        // Inflated with a null parent, so layout params declared on the given layout's root are
        // dropped before the view is added to the frame.
        View v = LayoutInflater.from(this).inflate(layoutResID, null);
        content.addView(v);
    }

    protected int getContentId() {
        return R.id.content;
    }

    @Override public void onBackPressed() {
        finish();
    }

    @Override public void finish() {
        super.finish();
        finishWithAnimation(TransitionType.GROW_FADE);
    }

    @Override public int getStatusBarColor() {
        return getResources().getColor(R.color.primary_dark);
    }

    @Override public int getNavigationBarColor() {
        return getResources().getColor(R.color.bibi_line);
    }

    @Override public int getToolbarColor() {
        return getResources().getColor(R.color.primary);
    }
}
