/*
 * Runnable that shows the soft keyboard for the given EditText through KeyboardUtils, using the
 * activity of the FragmentUserProfile.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.widget.EditText;

import com.media.core.utils.KeyboardUtils;

class ShowKeyboardRunnable implements Runnable {

    final FragmentUserProfile profile;

    final EditText text;

    ShowKeyboardRunnable(FragmentUserProfile profile, EditText text){
        this.profile = profile;
        this.text = text;
    }

    @Override
    public void run() {
        KeyboardUtils.showKeyboard(profile.getActivity(), text);
    }
}
