/*
 * Hosts the emotion editing fragment in the shared frame layout under a toolbar, and asks that
 * fragment to save its edited list each time the screen stops.
 */
package com.pelrotia.bibi.ui.emotion;

import android.os.Bundle;

import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.ToolbarActivity;

public class ActivityEditEmotion extends ToolbarActivity {

    FragmentEditEmotion editFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_frame);
        editFragment  =new FragmentEditEmotion();
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, editFragment).commit();
    }

    @Override
    public int getNavigationBarColor() {
        return getResources().getColor(R.color.black);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Runs on every stop, not only when finishing, so sending the screen to the background
        // also caches and uploads the list.
        editFragment.saveAndUpdate();
    }
}
