/*
 * Turns the search box's keyboard action into a search on the fragment.
 */
package com.pelrotia.bibi.ui.addfriend;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final FragmentSearchFriends fragment;
    
    SearchEditorActionListener(FragmentSearchFriends fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A null event counts as a submit, and that test comes first so getKeyCode is only reached
        // with a real event. Send, Go or Enter also search and consume the action; anything else
        // returns false so the default handling runs.
        if (event == null || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_GO
                || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            fragment.performSearch();
            return true;
        }
        return false;
    }
}
