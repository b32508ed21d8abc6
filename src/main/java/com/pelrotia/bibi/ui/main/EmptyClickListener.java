/*
 * Click listener whose onClick does nothing, so clicks on its view have no effect.
 */
package com.pelrotia.bibi.ui.main;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final ActivityMain activity;

    EmptyClickListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
    }
}
