package com.pelrotia.bibi.system;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.media.core.utils.AppUtils;
import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.ui.main.ActivityMain;

import java.lang.ref.WeakReference;

/**
 * Unread counts behind the badges: unread chat messages plus pending friend requests. The
 * friends header and its count view show the friend requests, the open main screen its tab badges,
 * the launcher badge the total.
 */
public class UnreadBadgeManager {
    private static final UnreadBadgeManager instance = new UnreadBadgeManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WeakReference<TextView> friendCountView = new WeakReference<>(null);
    private WeakReference<UnreadCountView> friendsHeaderView = new WeakReference<>(null);

    /** A view that shows the friend-request count, such as the friends list header. */
    public interface UnreadCountView {
        void setUnReadCount(int count);
    }

    public static UnreadBadgeManager getInstance() {
        return instance;
    }

    private UnreadBadgeManager() {
    }

    public int getMessageUnread() {
        // The "unsent" counts are of status 6, Message.STATUS_R_UNREAD: received and not yet read.
        return DataStore.getInstance().countAllUnsentMessages();
    }

    public int getFriendUnread() {
        return DataStore.getInstance().countNewsAddFriends();
    }

    public int getUnreadTotal() {
        return getMessageUnread() + getFriendUnread();
    }

    public void setFriendCountView(TextView view) {
        friendCountView = new WeakReference<>(view);
    }

    public void setFriendsHeaderView(UnreadCountView view) {
        friendsHeaderView = new WeakReference<>(view);
    }

    /** Recounts and redraws the badges; the launcher badge too when updateLauncher is set. */
    public void updateBadges(final boolean updateLauncher) {
        final int friendUnread = getFriendUnread();
        final int total = getMessageUnread() + friendUnread;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showFriendUnread(friendUnread);
                if (AppUtils.getCurrentActivity() instanceof ActivityMain) {
                    ((ActivityMain) AppUtils.getCurrentActivity()).updateUnreadCounts();
                }
                if (updateLauncher) {
                    BApplication.getInstance().updateBadgeCount(total);
                }
            }
        });
    }

    /** A chat's messages were read: the counts are taken again. */
    public void onUnreadUpdated(String remoteId) {
        updateBadges(true);
    }

    /** Hides every badge until the next update. */
    public void clearAllUnread() {
        showFriendUnread(0);
        BApplication.getInstance().updateBadgeCount(0);
    }

    private void showFriendUnread(int count) {
        TextView countView = friendCountView.get();
        if (countView != null) {
            countView.setText(String.valueOf(count));
            countView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
        UnreadCountView header = friendsHeaderView.get();
        if (header != null) {
            header.setUnReadCount(count);
        }
    }
}
