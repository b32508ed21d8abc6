/*
 * Shows one new-message notification for a MessageSession when account settings allow push at the
 * current hour. The text names the sender of the session's first key, looked up in GroupCache or
 * UserCache. Tapping the notification opens ActivityMain. Sound and vibration follow the global
 * settings, while the push switch and mute window come from the account settings.
 */
package com.pelrotia.bibi.im;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.pelrotia.bibi.R;
import com.pelrotia.bibi.system.cache.GroupCache;
import com.pelrotia.bibi.system.cache.UserCache;
import com.pelrotia.bibi.system.settings.AccountSettings;
import com.pelrotia.bibi.system.settings.GlobalSettings;
import com.pelrotia.bibi.system.settings.SettingsManager;
import com.pelrotia.bibi.ui.main.ActivityMain;

import java.util.Calendar;

public class NotificationHelper {
    /**
     * Created eagerly at class load, so SettingsManager must already be usable then.
     */
    private static NotificationHelper instance = new NotificationHelper();

    GlobalSettings settings;

    public static NotificationHelper getInstance() {
        return instance;
    }

    long lastNotifyTime = 0;

    private NotificationHelper() {
        settings = SettingsManager.getInstance().globalSettings;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void showNotification(MessageSession session,
                                 Context notificationContext) {
        if (isPushAllowed()) {
            NotificationManager notificationManager = (NotificationManager) notificationContext.getSystemService(Context.NOTIFICATION_SERVICE);
            String messageStr = "";
            // Keys are read as "remoteId:chatType", chat type "1" going to GroupCache. A session
            // without keys leaves the text empty, so nothing is shown; a key without a colon gets
            // a generic text.
            if (session.getKeys().size() > 0) {
                String obj = (String) session.getKeys().get(0);
                String[] parts = obj.split(":");
                if (parts.length > 1) {
                    String chatType = parts[1];
                    String remoteId = parts[0];
                    if (chatType.equals("1")) {
                        messageStr = GroupCache.getInstance().getGroup(remoteId).getDisplayName()
                                + "的新消息";
                    } else {
                        messageStr = UserCache.getInstance().getUser(remoteId).getDisplayName()
                                + "的新消息";
                    }
                } else {
                    messageStr = "有你的新消息";
                }
            }

            if (!TextUtils.isEmpty(messageStr)) {
                Intent intent = new Intent(notificationContext, ActivityMain.class);
                PendingIntent pi = PendingIntent.getActivity(
                        notificationContext, 0, intent, 0);

                Notification.Builder notifyBuilder = new Notification.Builder(
                        notificationContext).setAutoCancel(true)
                        .setContentTitle("流星").setContentText(messageStr)
                        .setContentIntent(pi).setSmallIcon(R.drawable.status)
                        .setLargeIcon(BitmapFactory.decodeResource(notificationContext.getResources(), R.mipmap.ic_launcher))
                        .setWhen(System.currentTimeMillis()).setOngoing(false);
                boolean pushSound = this.settings.getBoolean("save_setting_push_sound", true);
                boolean pushVibrate= this.settings.getBoolean("save_setting_push_VIBRATION", true);

                if(pushVibrate){
                    // Pattern of off and on durations in ms: wait 300, vibrate 100, wait 300,
                    // vibrate 100.
                    notifyBuilder.setVibrate(new long[]{300, 100, 300, 100});
                }
                Notification notify ;
                notify= notifyBuilder.getNotification();
                if(pushSound ){
                    // Assigning defaults replaces any earlier default flags with sound alone.
                    notify.defaults=Notification.DEFAULT_SOUND;
                }
                // The fixed id 1 makes each notification replace the previous one instead of
                // stacking.
                notificationManager.notify(1, notify);
            }
        }
    }


    /**
     * 根据用户设置看是否允许当前时间下弹出推送
     */
    private boolean isPushAllowed() {
        // Push is off when there are no account settings. With mute time on, hours from muteStart
        // through muteEnd, wrapping past midnight, are blocked: start 23 and end 7 allow 8 through 22.
        boolean result = false;
        AccountSettings accountSettings = SettingsManager.getInstance().getAccountSettings();
        // Missing account settings block push; the push switch defaults to on and the mute window
        // to off.
        if (accountSettings != null && accountSettings.getBoolean("save_setting_push_enable", true)) {//有push
            if (accountSettings.getBoolean("save_setting_sound_mute_time_enable", false)) {//有勿扰模式
                int muteStart = accountSettings.getInt("save_setting_sound_mute_time_start", 0);
                int muteEnd = accountSettings.getInt("save_setting_sound_mute_time_end", 0);
                int now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                // When start is not after end the window does not wrap: start 9 and end 17 allow
                // hours 0 to 8 and 18 to 23, and the defaults 0 and 0 block only hour 0.
                if (muteStart > muteEnd ? (now < muteStart && now > muteEnd)
                        : (now < muteStart || now > muteEnd)) {
                    result = true;
                }
            }else{
                result = true;
            }
        }
        return result;
    }
}
