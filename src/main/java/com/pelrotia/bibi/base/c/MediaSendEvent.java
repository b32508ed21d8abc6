/*
 * Event that pairs a send task id with its media group draft. Its constants name the sent,
 * sent-successfully and send-failed stages.
 */
package com.pelrotia.bibi.base.c;

import com.i.api.model.MediaGroupDraft;

public class MediaSendEvent {

    public static final String SENT = "EVENT_SENT";

    public static final String SENT_SUCCESSFUL = "EVENT_SENT_SUSSEFUL";

    public static final String SENT_FAIL = "EVENT_SENT_FAIL";

    public String taskId;

    public MediaGroupDraft draft;

    public MediaSendEvent(String taskId, MediaGroupDraft draft) {
        this.taskId = taskId;
        this.draft = draft;
    }
}
