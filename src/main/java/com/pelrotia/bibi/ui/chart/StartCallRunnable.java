/*
 * Opens the single-call screen for the chat's conversation, with no transition. The URL is built
 * from the call type, the chat's current sessionId and the account name. sessionId is read when
 * the runnable runs, so it holds whatever CallIdCallback stored last, which may be null.
 */
package com.pelrotia.bibi.ui.chart;

import com.media.core.utils.AppUtils;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.system.AppRouter;

class StartCallRunnable implements Runnable {
    final ActivitySingleChat chat;
    final int callType;
    final String accountName;


    StartCallRunnable(ActivitySingleChat chat, int callType, String accountName) {
        this.chat = chat;
        this.callType = callType;
        this.accountName = accountName;
    }

    @Override
    public void run() {
        // Skipped when an ActivitySingleCall is already in front, so a second call screen is not
        // stacked on top.
        if (!(AppUtils.getCurrentActivity() instanceof ActivitySingleCall)) {
            AppRouter.openUrlInActivityWithTransition(
                    AppRouter.buildSingleVideoMeetingUrl(
                            chat.getConversation(),
                            callType,
                            chat.sessionId,
                            accountName
                    ),
                    ActivitySingleCall.class,
                    TransitionType.NONE
            );
        }

    }
}
