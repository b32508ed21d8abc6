/*
 * Friend picker for group chats: onCreate embeds a FragmentSelectFriends, caps its selection and
 * labels the button for creating or adding, depending on whether a ChatGroup was passed. The
 * button submits the checked ids, either as an invite to the existing group through AddMembersTask
 * or as a new group through CreateGroupTask. Both tasks finish this activity on success. The
 * button starts disabled; disableCreateButton and enableCreateButton switch its state and look.
 */
package com.pelrotia.bibi.ui.group;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i.api.model.ChatGroup;
import com.i.api.a.group.CreateGroupRequest;
import com.i.api.a.group.InviteGroupMemberRequest;
import com.talvetra.imjson.client.util.StringUtils;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.ToolbarActivity;
import com.pelrotia.bibi.base.a.FieldMeta;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.ui.common.FragmentSelectFriends;

import java.util.List;

/**
 * Selects friends to create a group chat or to add to an existing group.
 */
public class ActivitySelectGroupMemeber extends ToolbarActivity {

    /**
     * Selection limit for a new group. When adding, current members count against it: 7 members
     * leave 3 picks.
     */
    private static final int MAX_SELECT_COUNT = 10;
    FragmentSelectFriends friendSelector;

    @Bind(R.id.btn_create)
    TextView btnCreate;

    @FieldMeta(label = "KEY_GROUP")
    ChatGroup chatGroup;

    @OnClick(R.id.btn_create)
    public void createGroupChat() {
        List<String> selectedIds = friendSelector.getCheckedIds();
        // An empty selection only shows a toast; any non-empty list is sent.
        if (selectedIds.size() == 0) {
            ToastManager.getInstance().show("至少选择两个好友");
        } else {
            // chatGroup picks the mode: when set, the ids are invited to that group; when null, a
            // new group is created.
            if (chatGroup != null) {
                InviteGroupMemberRequest request = new InviteGroupMemberRequest(chatGroup.getGroupId(), selectedIds);
                new AddMembersTask(this, this, request, selectedIds).execute();
            } else {
                CreateGroupRequest request = new CreateGroupRequest(selectedIds);
                new CreateGroupTask(this, this, request).execute();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_group_member);
        ButterKnife.bind(this);
        setTitle(R.string.activity_selectfirend_title);

        friendSelector = new FragmentSelectFriends();
        // 屏蔽掉 checkbox
        friendSelector.showCheckbox = false;
        if (chatGroup == null) {
            friendSelector.maxSelectCount = MAX_SELECT_COUNT;
            btnCreate.setText(getString(R.string.create_group_chat));
        } else {
            friendSelector.maxSelectCount = MAX_SELECT_COUNT - chatGroup.getMemberIds().size();
            btnCreate.setText(getString(R.string.add_group_chat_memember));
        }

        // 剔除已经邀请的id
        if (chatGroup != null) {
            // Passed to the fragment as searchKeyword; for example, members a and b give "a,b".
            friendSelector.searchKeyword = StringUtils.joinCollection(chatGroup.getMemberIds(), ",");
        }
        friendSelector.setSelectionListener(new ActivityTitleUpdater(this));
        friendSelector.singleChoice = false;
        // All fragment fields are set before the transaction commits, so the fragment has them
        // when it starts.
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, friendSelector).commit();
        // The button starts disabled; enableCreateButton is its counterpart.
        disableCreateButton();
    }

    final void disableCreateButton() {
        btnCreate.setEnabled(false);
        btnCreate.setBackgroundColor(getResources().getColor(R.color.login_btn_enable));
    }

    final void enableCreateButton() {
        btnCreate.setEnabled(true);
        btnCreate.setBackgroundResource(R.drawable.btn_create_group_enable);
    }
    
    @Override
    public int getNavigationBarColor() {
    	return getResources().getColor(R.color.dark_purple);
    }
}
