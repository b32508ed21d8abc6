/*
 * Base activity for the screens below. On KitKat and later it removes the window title and sets
 * the low-profile system UI flag before the superclass sets the activity up, and it reports
 * transparent status and navigation bar colors.
 */
package com.pelrotia.bibi.ui.author;

import com.pelrotia.bibi.R;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.pelrotia.bibi.base.ToolbarActivity;

public class ActivityBaseAuthor extends ToolbarActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this runs before
        // super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
        super.onCreate(savedInstanceState);

    }
    @Override public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }
    @Override public int getNavigationBarColor() {
        return getResources().getColor(R.color.transparent);
    }
    @Override public void setContentView(View view) {
        super.setContentView(view);
    }
}
