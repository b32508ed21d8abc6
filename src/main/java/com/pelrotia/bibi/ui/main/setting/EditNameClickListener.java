/*
 * Save action for ActivityEditName. It asks the activity's fragment to save the name, and does
 * nothing while that fragment is still null.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

class EditNameClickListener implements View.OnClickListener
{
    final ActivityEditName activity;

    EditNameClickListener(ActivityEditName activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (activity.fragment != null)
        {
            activity.fragment.saveName();
        }



    }
}
