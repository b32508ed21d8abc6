/*
 * Event posted on the EventBus when a group changes. It pairs the affected ChatGroup with one
 * action key, and setters can replace both after construction.
 */
package com.pelrotia.bibi.ui.group;

import com.i.api.model.ChatGroup;

public class GroupEvent {

    /**
     * Action values. The tasks in this package post EVENT_DISMISS_KEY, USER_EXIT_KEY,
     * EDIT_NAME_KEY and GROUP_MEMBER_EDIT_KEY.
     */
    public static final String EVENT_DISMISS_KEY = "KEY_EVENT_DISMISS";
    public static final String ADD_USER_KEY = "KEY_ADD_USER";
    public static final String USER_EXIT_KEY = "KEY_USER_EXIT";
    public static final String EDIT_NAME_KEY = "KEY_EDIT_NAME";
    public static final String GROUP_MEMBER_EDIT_KEY = "KEY_GROUP_MEMBER_EDIT";

    private ChatGroup group;
    private String action;

    public ChatGroup getGroup() {
        return group;
    }

    public void setGroup(ChatGroup group) {
        this.group = group;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public GroupEvent(ChatGroup group, String action) {
        this.group = group;
        this.action = action;
    }
}
