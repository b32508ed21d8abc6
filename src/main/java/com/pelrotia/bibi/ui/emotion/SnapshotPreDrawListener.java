/*
 * Builds the input fragment's backdrop once, just before the grid is first drawn. The listener
 * removes itself first so later frames do not repeat the work. If a list view is present, its
 * parent is captured into a bitmap and blurred into bg. Otherwise bg gets a plain color.
 */
package com.pelrotia.bibi.ui.emotion;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;

import com.alrato.lightroom.util.BitmapUtils;
import com.pelrotia.bibi.R;

class SnapshotPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final FragmentEmotionInput input;

    SnapshotPreDrawListener(FragmentEmotionInput input) {
        this.input = input;
    }

    @Override
    public boolean onPreDraw() {
        input.gridView.getViewTreeObserver().removeOnPreDrawListener(this);
        if(input.listView != null) {
            Bitmap bitmap = BitmapUtils.captureView((View) input.listView.getParent());
            input.blurBackground(bitmap, input.bg);
        } else {
            input.bg.setBackgroundColor(input.getResources().getColor(R.color.editInputBg));
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
