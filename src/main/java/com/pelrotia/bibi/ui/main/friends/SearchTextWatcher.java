/*
 * Watches the search field: after each edit it refreshes the local results, then searches by id
 * only when the trimmed text is an integer of 5 to 10 characters.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.text.Editable;
import android.text.TextWatcher;

import com.media.core.utils.StringUtil;

class SearchTextWatcher implements TextWatcher {

    final FragmentSearchLocalFriends fragment;

    SearchTextWatcher(FragmentSearchLocalFriends fragment){
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

    }

    @Override
    public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {

    }

    @Override
    public void afterTextChanged(Editable text) {
        fragment.refreshSearchResults();
        // For example "12345" searches by id, while "1234", an 11-digit string or "abcde" hides
        // the hint.
        if(text.toString().trim().length()<5||text.toString().trim().length()>10){
            fragment.hideSearchHint();
        }else if(StringUtil.isInteger(text.toString().trim())){
            fragment.searchById(text.toString().trim());
        }else{
            fragment.hideSearchHint();
        }
    }
}
