/*
 * Hosts a one-to-one chat screen around a FragmentSingleChart built from the current conversation.
 * On creation it starts a JusCloudAccountRequest for the remote user. While resumed it polls with
 * a ChatTimerTask and registers with MeetingSignalManager. The meetingStarted flag is cleared in
 * onResume and set by startVideoMeeting, and it decides whether onPause tears the session down.
 * The inherited locked flag pairs onMeetingEnded with onChatExit, so each UI runnable is posted
 * only when that state actually flips. The onEventMainThread handlers react to online acks for
 * this conversation and to messages arriving from other chats.
 */
package com.pelrotia.bibi.ui.chart;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.view.Menu;
import android.view.MenuItem;

import com.i.api.request.juscloud.JusCloudAccountRequest;
import com.media.core.utils.AppUtils;
import com.media.core.utils.DebugLog;
import com.media.core.utils.SpanUtil;
import com.media.core.utils.TransitionType;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication;
import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.bitmap.CommonUtils;
import com.pelrotia.bibi.im.ChatMessageEvent;
import com.pelrotia.bibi.im.MeetingSignalManager;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.settings.SettingsManager;
import com.pelrotia.bibi.ui.main.friends.ActivityUserProfile;

import java.util.Timer;

public class ActivitySingleChat extends BaseChatActivity {
    /**
     * Compared with the request id of each incoming OnlineReqAck; acks carrying any other id are
     * ignored.
     */
    String requestId;
    String sessionId;
    /**
     * Exists only between onResume and onPause.
     */
    private Timer pollTimer;
    /**
     * Poll period in milliseconds: 10 * 1000 = 10000.
     */
    private static final int REFRESH_PERIOD_MS = 10 * 1000;

    /**
     * True from startVideoMeeting until the next onResume; while true, onPause keeps the session
     * alive.
     */
    private boolean meetingStarted = false;

    @Override
    public FragmentChat createChatFragment() {
        return initGestureBridge();
    }

    /**
     * Builds a new FragmentSingleChart for the current conversation on every call, rather than
     * returning a fragment already in use.
     */
    public FragmentBaseChat initGestureBridge() {
        return FragmentSingleChart.createWithConversation(getConversation());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_filled;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume, so a later pause tears the session down unless startVideoMeeting
        // runs again first.
        meetingStarted = false;
        DebugLog.debug("jf mj ActivitySingleChat->onResume" + meetingStarted);
        if (pollTimer == null) {
            pollTimer = new Timer();
        }

        ChatTimerTask chatTimerTask = new ChatTimerTask(this);
        // The first run comes after 5000 ms, then one every REFRESH_PERIOD_MS (10000 ms); each
        // resume schedules a new ChatTimerTask bound to this activity.
        pollTimer.schedule(chatTimerTask, 5000, REFRESH_PERIOD_MS);
        MeetingSignalManager.getInstance().registerListener();
    }

    @Override
    protected void onStop() {
        super.onStop();
        DebugLog.debug("jf mj ActivitySingleChat->onStop" + meetingStarted);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        // A cancelled java.util.Timer rejects new tasks, so dropping it here makes the next
        // onResume create a fresh one.
        pollTimer = null;
        DebugLog.debug("mj ActivitySingleChat->onStop->isStartMeeting" + meetingStarted);
        // Only a pause with no call starting switches the flag off and exits the session.
        if (!meetingStarted) {
            onFlagChanged(false);
            onChatExit();
            DebugLog.debug("mj ActivitySingleChat->onStop");
        }
        // Runs on every pause, whether or not the session was torn down.
        MeetingSignalManager.getInstance().bindActivity(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_single_chat, menu);
        return true;
    }

    private void confirmExit() {
        // Relies on getConversation() being ready once super.onCreate has returned; the result is
        // delivered to CallIdCallback.
        JusCloudAccountRequest request = new JusCloudAccountRequest(this.getConversation().getRemoteId());
        // set up callback
        request.execute(this, new CallIdCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        confirmExit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.action_profile:
                // Opens the remote user's profile with a push-in transition.
                AppRouter.openUrlInActivityWithTransition(AppRouter.buildUserProfileUrl(getConversation().getRemoteId()), ActivityUserProfile.class, TransitionType.PUSH_IN);
                break;
        }
        // Reports every item as handled, including ids not matched above.
        return true;
    }



    public void startVideoMeeting(int state, String videoServer) {
        DebugLog.debug("mj ActivitySingleChat->startVideoMeeting set isStartMeeting true");
        // Set before the runnable is posted, so any pause from here on skips onChatExit.
        meetingStarted = true;
        runOnUiThread(new StartCallRunnable(this, state, videoServer));
    }

    @Override
    public void onMeetingStarted() {

    }

    public void onEventMainThread(BibiProtoApplication.OnlineReqAck state) {
        DebugLog.debug("zk meeting state changed");
        // Only an ack from this conversation's remote user that also matches requestId is acted
        // on.
        if (state.getFromUid().equals(getConversation().getRemoteId()) && state.getRequestId().equals(requestId)) {
            // CODE_ONLINE goes to onMeetingEnded, which sets locked; any other code goes to
            // onChatExit, which clears it.
            if (state.getCode() == MeetingSignalManager.CODE_ONLINE) {
                DebugLog.debug("zk meeting state ready");
                onMeetingEnded();
            } else {
                DebugLog.debug("zk meeting state not ready");
                onChatExit();
            }
        }
    }

    @Override
    public void onMeetingEnded() {
        // The guard keeps repeated online acks from posting LongClickRegistrar more than once.
        if (!locked) {
            readBrightness();
        }
    }

    private void readBrightness() {
        // Set before the fragment check, so the state flips even when no chatFragment exists yet.
        this.locked = true;
        if (this.chatFragment != null) {
            runOnUiThread(new LongClickRegistrar(this));
        }
    }

    @Override
    public void onChatExit() {
        // Does nothing unless onMeetingEnded ran since the last exit.
        if (this.locked) {
            this.locked = false;
            if (this.chatFragment != null) {
                runOnUiThread(new StopMeetingRunnable(this));
            }
            // Called on the freshly created fragment from initGestureBridge.
            initGestureBridge().hideTipsView();
        }
    }

    @Override
    public void onFlagChanged(boolean on) {
        // Without a conversation the flag change is dropped.
        if (getConversation() != null) {
            runOnUiThread(new MeetingOnlineRunnable(this, on));
        }
    }

    public void onEventMainThread(ChatMessageEvent event) {

        // The in-app push setting defaults to enabled when it was never stored.
        if(SettingsManager.getInstance().getAccountSettings().getBoolean("save_setting_push_in_app_enable", true)){
            // Only messages for a different remote user trigger a toast, and only while an
            // ActivitySingleChat is in front.
            if(!event.remoteId.equals(getConversation().getRemoteId()) && AppUtils.getCurrentActivity() instanceof ActivitySingleChat){
                    // Saving the time right after the expiry check limits toasts to one per remote
                    // user per refresh window.
                    if(CommonUtils.isRefreshExpired(event.remoteId)){
                        CommonUtils.saveRefreshTime(event.remoteId);
                        Spannable spannable = SpanUtil.colorSpan(event.text, event.highlight,  BApplication.getInstance().getResources().getColor(R.color.primary));
                        ToastManager.getInstance().show(spannable, 6,AppRouter.buildChatSingleUrl(event.remoteId, 0));
                    }
            }
        }
    }


}
