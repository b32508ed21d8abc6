/*
 * Event for an action on a user. The type holds an action name, such as delete, shield, remark
 * name or report. The targetId holds the affected user's id, and user holds the full object when
 * one is given.
 */
package com.pelrotia.bibi.base.c;

import com.i.api.model.User;

/**
 * 操作user的EVENT
 */
public class UserActionEvent {

    public static final String DELETE = "EVENT_DELETE";

    public static final String SHIELD = "EVENT_SHIELD";

    public static final String REMARK_NAME = "EVENT_REMARKNAME";

    public static final String REPORT = "EVENT_REPOART";

    public String type;

    public String targetId;

    public User user;

    public UserActionEvent(String type) {
        this.type = type;
    }

    public UserActionEvent(String type, String targetId) {
        this.type = type;
        this.targetId = targetId;
    }

    /**
     * The user must not be null, because getId() is called on it to fill targetId.
     */
    public UserActionEvent(String type, User user) {
        this.type = type;
        this.targetId = user.getId();
        this.user = user;
    }
}
