/*
 * Row view for one group in the list: GroupListAdapter calls bindData, which writes the name with
 * the member count in parentheses and the member-name string beneath it. The constructors pass
 * straight through to BaseItemView.
 */
package com.pelrotia.bibi.ui.group;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.Bind;

import com.i.api.model.ChatGroup;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.view.BaseItemView;

public class ItemViewGroup extends BaseItemView<ChatGroup> {
    @Bind(R.id.groupname)
    TextView groupNameView;
    @Bind(R.id.groupinfo)
    TextView groupInfoView;
    
    public ItemViewGroup(Context context) {
        super(context);
    }

    public ItemViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindData(ChatGroup item) {
        // A group named Team with 4 members reads "Team (4)"; a null name shows as "null (4)"
        // through string concatenation.
        groupNameView.setText(item.getGroupName() + " (" + item.getMemberCount() + ")");
        groupInfoView.setText(item.getUserNameStr());
    }

}
