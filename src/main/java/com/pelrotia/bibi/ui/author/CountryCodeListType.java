/*
 * Gson type token subclass that captures ArrayList<CountryCode>, so a JSON array can be parsed
 * into typed entries despite type erasure.
 */
package com.pelrotia.bibi.ui.author;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CountryCodeListType extends TypeToken<ArrayList<CountryCode>> {
    final ActivityMobileInput activity;

    CountryCodeListType(ActivityMobileInput activity) {
        this.activity = activity;
    }
}
