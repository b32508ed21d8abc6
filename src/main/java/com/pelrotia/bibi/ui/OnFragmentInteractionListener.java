package com.pelrotia.bibi.ui;

import android.net.Uri;

/**
 * This interface must be implemented by activities that contain this fragment
 * to allow an interaction in this fragment to be communicated to the activity.
 */
public interface OnFragmentInteractionListener {

    /**
     * Called by BlankFragment.onButtonPressed with the given Uri, only while attached.
     */
    void onFragmentInteraction(Uri uri);
}
