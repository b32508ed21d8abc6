/*
 * Callback that FragmentSelectFriends calls after each multi-choice toggle in its list.
 */
package com.pelrotia.bibi.ui.common;

public interface SelectionChangeListener {

    //当选择改变时触发
    void onSelectionChanged();
}
