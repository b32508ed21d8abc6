/*
 * Handles taps in the select-friends list. In single-choice mode the tapped item is checked and
 * the host activity finishes. Otherwise the tap flips the item's check state, syncs matching
 * entries and notifies the selection listener. If the new count then exceeds maxSelectCount, the
 * flip is undone.
 */
package com.pelrotia.bibi.ui.common;

import android.view.View;
import android.widget.AdapterView;

import com.i.api.model.SelectInfoInterface;

class FriendItemClickListener implements AdapterView.OnItemClickListener {
    final FragmentSelectFriends fragment;

    FriendItemClickListener(FragmentSelectFriends fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SelectInfoInterface item = fragment.adapter.getItem(position);

        if (fragment.singleChoice) {   //单选模式，则直接关闭当前界面

            // Single choice checks the tapped item, so it is the one chosen, and closes the screen.
            item.setIsChecked(true);
            fragment.selectedCount = fragment.getCheckedIds().size();
            fragment.getActivity().finish();
        } else {
            // Each tap toggles the item, so a second tap on the same item unchecks it.
            item.setIsChecked(!item.getIsChecked());  //更改当前的选中状态
            fragment.selectedCount = fragment.getCheckedIds().size();  //计算出当前的选中人数
            fragment.updateSelection(item);       //更新列表的数据
            if (fragment.selectionListener != null)
                fragment.selectionListener.onSelectionChanged();

            //只要值不是-1，就代表有界限，若是超出了界限，则将选择的人再次置为未选中状态
            if (fragment.maxSelectCount != -1 && fragment.selectedCount > fragment.maxSelectCount) {
                // Example: with maxSelectCount 3 and three items checked, checking a fourth makes
                // the count 4, which is above 3. The item is unchecked again and the count returns
                // to 3, although the listener has already been told about the four-item state.
                item.setIsChecked(!item.getIsChecked());
                fragment.updateSelection(item);    //更新数据
                fragment.selectedCount = fragment.getCheckedIds().size();
            } else {
                // The adapter is redrawn only when the toggle stands; after an undo the flipped
                // state is restored in the data without a notify.
                fragment.adapter.notifyDataSetChanged();
            }
        }

    }
}
