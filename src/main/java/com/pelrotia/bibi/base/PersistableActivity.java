/*
 * BaseActivity with no behavior of its own; its PersistableBundle onCreate overload only passes
 * both bundles to the superclass.
 */
package com.pelrotia.bibi.base;

import android.os.Bundle;
import android.os.PersistableBundle;

public class PersistableActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {

        super.onCreate(savedInstanceState, persistentState);
    }
}
