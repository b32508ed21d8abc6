/*
 * Callback pair through which an item reports its primary and secondary clicks.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;

public interface ItemActionListener {
    void onPrimaryClick(View view);

    void onSecondaryClick(View view);
}
