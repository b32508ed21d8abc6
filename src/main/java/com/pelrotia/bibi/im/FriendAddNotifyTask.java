/*
 * Tells the user about a new friend request with a toast and the notification sound. NewsManager
 * posts it to the UI thread after it has stored the request. It acts only when in-app tips are
 * enabled and the current activity is a single or group chat screen; on any other screen it does
 * nothing.
 */
package com.pelrotia.bibi.im;

import android.text.Spannable;

import com.i.api.model.User;
import com.media.core.utils.AppUtils;
import com.media.core.utils.SpanUtil;
import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.system.SoundVibrator;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.settings.AccountSettings;
import com.pelrotia.bibi.system.settings.SettingsManager;
import com.pelrotia.bibi.ui.chart.ActivitySingleChat;
import com.pelrotia.bibi.ui.group.ActivityGroupChat;

class FriendAddNotifyTask implements Runnable {
   final User user;
   final NewsManager owner;
    FriendAddNotifyTask(NewsManager owner,User user){
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void run()
    {
        AccountSettings accountSettings = SettingsManager.getInstance().getAccountSettings();
        // Each of these account settings defaults to true when it is absent, so tips, vibration
        // and sound are on unless the user turned them off.
        boolean inappTip = accountSettings.getBoolean("save_setting_push_in_app_enable", Boolean.valueOf(true));
        if (inappTip) {
            if(AppUtils.getCurrentActivity() instanceof ActivitySingleChat || AppUtils.getCurrentActivity() instanceof ActivityGroupChat){
                // The display name appears both in the full text and as the part given to
                // colorSpan with color r1.
                Spannable spannable  = SpanUtil.colorSpan(user.getDisplayName() + " " + BApplication.getInstance().getString(R.string.push_message_addfriend), user.getDisplayName(), BApplication.getInstance().getResources().getColor(R.color.r1));
                ToastManager.getInstance().show(spannable, 6, "com.pelrotia.bibi://add_friend_news");
                // Sound and vibration are switched separately by their own settings and passed
                // together to playNotification with the msg_push sound.
                boolean isVibrate = accountSettings.getBoolean("save_setting_push_VIBRATION", Boolean.valueOf(true));
                boolean isSound = accountSettings.getBoolean("save_setting_push_sound", Boolean.valueOf(true));
                SoundVibrator.getInstance().playNotification(R.raw.msg_push, isSound, isVibrate);
            }
        }
    }
}
