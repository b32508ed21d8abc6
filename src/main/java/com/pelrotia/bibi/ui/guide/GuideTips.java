/*
 * Decides when guide tips may appear and builds the pages they show. Each tip type's last display
 * time and display count are kept in the global settings, under keys made by appending the numeric
 * type to a string prefix. recordTipShown writes both values, and canShowTip, isTipCooldownOver
 * and canShowGlobalTip read them to apply hourly, daily and weekly limits. buildTipPage maps a
 * type code to a builder that inflates views and pairs each view with a button label in a TipPage.
 */
package com.pelrotia.bibi.ui.guide;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.pelrotia.bibi.R;
import com.alrato.lightroom.util.DateUtils;
import com.pelrotia.bibi.system.settings.SettingsManager;

import java.util.Date;

public class GuideTips {
    
    
    public static final String TIP_TYPE_CHAT_BUTTON = "KEY_TIP_TYPE_CHAT_BUTTON";
    public static final String TIP_TYPE_VIDEO_RECORD = "KEY_TIP_TYPE_VIDEO_RECORD";
    public static final String TIP_TYPE_AUDIO_RECORD = "KEY_TIP_TYPE_AUDIO_RECORD";
    public static final String TIP_TYPE_IMAGE_EDIT = "KEY_TIP_TYPE_IMAGE_EDIT";
    public static final String TIP_TYPE_MESSAGE_ICON_TIPS = "KEY_TIP_TYPE_MESSAGE_ICON_TIPS";
    public static final String TIP_TYPE_SCREEN_SHOT = "KEY_TIP_TYPE_SCREEN_SHOT";
    public static final String TIP_TYPE_SAVE_MESSAGE = "KEY_TIP_TYPE_SAVE_MESSAGE";
    
    /**
     * These prefixes are joined with an int type to form the per-type settings keys, so type 2
     * reads and writes "KEY_TIP_TYPE_SHOW_TIME2" and "KEY_TIP_TYPE_SHOW_TIMES2".
     */
    public static final String TIP_TYPE_SHOW_TIME = "KEY_TIP_TYPE_SHOW_TIME";
    public static final String TIP_TYPE_SHOW_TIMES = "KEY_TIP_TYPE_SHOW_TIMES";

    /**
     * Int codes passed to buildTipPage and to the frequency checks; codes 7 to 10 have no builder
     * of their own, and the global limit is stored under code 9.
     */
    public static final int TYPE_CHAT_BUTTON = 0;
    public static final int TYPE_VIDEO_RECORD = 1;
    public static final int TYPE_AUDIO_RECORD = 2;
    public static final int TYPE_FILTER_SWITCH = 3;
    public static final int TYPE_IMAGE_EDIT = 4;
    public static final int TYPE_SCREEN_SHOT = 5;
    public static final int TYPE_SAVE_MESSAGE = 6;
    public static final int TYPE_RESERVED_7 = 7;
    public static final int TYPE_RESERVED_8 = 8;
    public static final int TYPE_RESERVED_9 = 9;
    public static final int TYPE_RESERVED_10 = 10;
    
    /**
     * 全局tip显示是否符合频率设定（小时内不多于一次）
     */
    public static boolean canShowGlobalTip() {
        long lastShowTime = SettingsManager.getInstance().globalSettings.getLong(TIP_TYPE_SHOW_TIME + TYPE_RESERVED_9, 0L);
        int showTimes = SettingsManager.getInstance().globalSettings.getInt(TIP_TYPE_SHOW_TIMES + TYPE_RESERVED_9, 0);
        // A tip that was never recorded passes at once. After that, more than an hour must pass
        // and the count must be at most 10. With 10 recorded shows one more is allowed, which
        // raises the count to 11 and blocks every later check.
        return (lastShowTime == 0) || ((System.currentTimeMillis() - lastShowTime > 1000 * 60 * 60) && (showTimes <= 10));
    }
    
    /**
     * tip显示是否符合频率设定
     */
    public static boolean canShowTip(int type) {
        long lastShowTime = SettingsManager.getInstance().globalSettings.getLong(TIP_TYPE_SHOW_TIME + type, 0L);
        int showTimes = SettingsManager.getInstance().globalSettings.getInt(TIP_TYPE_SHOW_TIMES + type, 0);
        boolean canShow = true;
        // A last time of 0 means never recorded, so canShow stays true.
        if (lastShowTime != 0) {
            if (System.currentTimeMillis() - lastShowTime > 1000 * 60 * 60) {
                // Once an hour has passed, the three-show cap only applies on the same calendar
                // day as the last show. For example, 2 hours later on the same day with showTimes
                // 3 gives false, but with showTimes 2 gives true, and on a later day any count
                // gives true.
                if (DateUtils.isSameDay(new Date(lastShowTime), new Date(System.currentTimeMillis()))) {
                    if (showTimes >= 3) {
                        canShow = false;
                    }
                }
            } else {
                // Within an hour of the last show the tip is always refused, whatever the count.
                canShow = false;
            }
        }
        return canShow;
    }

    /**
     * tip显示的冷却时间是否已过（显示3次以上后为7天，否则为1天）
     */
    public static boolean isTipCooldownOver(int type) {
        long lastShowTime = SettingsManager.getInstance().globalSettings.getLong(TIP_TYPE_SHOW_TIME + type, 0L);
        int showTimes = SettingsManager.getInstance().globalSettings.getInt(TIP_TYPE_SHOW_TIMES + type, 0);
        // The wait is 86,400,000 ms (1 day) while the count is below 3, and 604,800,000 ms (7
        // days) from the third show on. Both values fit in an int before they are compared with
        // the long difference.
        return (lastShowTime == 0) || (System.currentTimeMillis() - lastShowTime > (showTimes >= 3 ? 7 : 1) * 24 * 60 * 60 * 1000);
    }

    /**
     * The first-use guide is open while the global tip limit (kept under type 9) allows a tip.
     */
    public static boolean isGuideOpen() {
        return canShowGlobalTip();
    }

    /**
     * Marks a guide step shown; step 9 advances the global limit that isGuideOpen reads.
     */
    public static void finishStep(int step) {
        recordTipShown(step);
    }

    /**
     * Stamps the current time and increments the count that the check methods read for this type.
     * Calling it with 9 feeds canShowGlobalTip.
     */
    public static void recordTipShown(int type) {
        SettingsManager.getInstance().globalSettings.putLong(TIP_TYPE_SHOW_TIME + type,System.currentTimeMillis());
        int showTimes = SettingsManager.getInstance().globalSettings.getInt(TIP_TYPE_SHOW_TIMES + type, 0);
        showTimes++;
        SettingsManager.getInstance().globalSettings.putInt(TIP_TYPE_SHOW_TIMES + type,showTimes);
    }

    /**
     * 根据类型构建不同的默认tipPage
     */
    public static TipPage buildTipPage(int type, LayoutInflater layoutInflater) {
        // Any type outside 0 to 5 falls through to the save-message page, including 6, the
        // reserved codes and negative values.
        if (type == TYPE_CHAT_BUTTON) {
            return GuideTips.buildChatButtonPage(layoutInflater);
        } else if (type == TYPE_VIDEO_RECORD) {
            return GuideTips.buildVideoRecordPage(layoutInflater);
        } else if (type == TYPE_AUDIO_RECORD) {
            return GuideTips.buildAudioRecordPage(layoutInflater);
        } else if (type == TYPE_FILTER_SWITCH) {
            return GuideTips.buildFilterSwitchPage(layoutInflater);
        } else if (type == TYPE_IMAGE_EDIT) {
            return GuideTips.buildImageEditPage(layoutInflater);
        } else if (type == TYPE_SCREEN_SHOT) {
            return GuideTips.buildScreenShotPage(layoutInflater);
        } else {
            return GuideTips.buildSaveMessagePage(layoutInflater);
        }
    }
    
    public static TipsViewGenera inflateTipView(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the view is detached until the caller adds it. The cast
        // throws ClassCastException if the layout's root is not a TipsViewGenera.
        return (TipsViewGenera) layoutInflater.inflate(R.layout.tips_view_base_page, null);
    }

    public static TipPage buildChatButtonPage(LayoutInflater layoutInflater) {
        TipPage tipPage = new TipPage();
        TipsViewGenera imageAndTitleView = inflateTipView(layoutInflater);
        imageAndTitleView.setTitle("聊天界面流星按钮");
        imageAndTitleView.setImageSrc(R.drawable.live_icon);
        imageAndTitleView.setSubTitle("对方进入聊天时，按钮变紫，此时按住可视频直播");
        // A view and its button label are added together so that both lists keep the same index
        // for each step.
        tipPage.views.add(imageAndTitleView);
        tipPage.buttonTexts.add("我知道了");
        return tipPage;
    }

    public static TipPage buildVideoRecordPage(LayoutInflater layoutInflater) {
        TipPage tipPage = new TipPage();
        TipsViewGenera imageAndTitleView = inflateTipView(layoutInflater);
        imageAndTitleView.setTitle("如何拍摄视频");
        imageAndTitleView.setImageSrc(R.drawable.record_icon);
        imageAndTitleView.setSubTitle("在拍摄界面，按住拍摄按钮即可录制");
        tipPage.views.add(imageAndTitleView);
        tipPage.buttonTexts.add("我知道了");
        return tipPage;
    }

    public static TipPage buildAudioRecordPage(LayoutInflater layoutInflater) {
        TipPage tipPage = new TipPage();
        TipsViewGenera imageAndTitleView = inflateTipView(layoutInflater);
        imageAndTitleView.setTitle("如何发送语音");
        imageAndTitleView.setImageSrc(R.drawable.start_120);
        imageAndTitleView.setSubTitle("在聊天界面空白处，按住即可录音发送");
        tipPage.views.add(imageAndTitleView);
        tipPage.buttonTexts.add("我知道了");
        return tipPage;
    }

    public static TipPage buildFilterSwitchPage(LayoutInflater layoutInflater) {
        TipPage tipPage = new TipPage();
        // This builds a two-step page: the filter layout first, with a "next" label, then an
        // image-and-title view whose subtitle is empty.
        LinearLayout defaultView = (LinearLayout) layoutInflater.inflate(R.layout.tips_view_filter_switch, null);
        TipsViewGenera imageAndTitleView = inflateTipView(layoutInflater);
        imageAndTitleView.setTitle("左右滑动切换滤镜");
        imageAndTitleView.setImageSrc(R.drawable.start_120);
        imageAndTitleView.setSubTitle("");
        tipPage.views.add(defaultView);
        tipPage.buttonTexts.add("下一步");
        tipPage.views.add(imageAndTitleView);
        tipPage.buttonTexts.add("我知道了");
        return tipPage;
    }

    public static TipPage buildImageEditPage(LayoutInflater layoutInflater) {
        TipPage tipPage = new TipPage();
        LinearLayout defaultView = (LinearLayout) layoutInflater.inflate(R.layout.tips_view_shot_edit, null);
        // This page uses its own layout with no title or image setters, so all of its content
        // comes from the layout resource.
        tipPage.views.add(defaultView);
        tipPage.buttonTexts.add("我知道了");
        return tipPage;
    }

    public static TipPage buildScreenShotPage(LayoutInflater layoutInflater) {
        TipPage tipPage = new TipPage();
        TipsViewGenera imageAndTitleView = inflateTipView(layoutInflater);
        imageAndTitleView.setTitle("截图惩罚");
        imageAndTitleView.setImageSrc(R.drawable.info_img_icon_01);
        imageAndTitleView.setSubTitle("截图会被系统惩罚，图片查看次数降为1");
        tipPage.views.add(imageAndTitleView);
        tipPage.buttonTexts.add("我知道了");
        return tipPage;
    }

    /**
     * Builds three steps; the first two carry a "next" label and only the last carries the closing
     * label.
     */
    public static TipPage buildSaveMessagePage(LayoutInflater layoutInflater) {
        TipPage tipPage = new TipPage();
        TipsViewGenera imageAndTitleView = inflateTipView(layoutInflater);
        imageAndTitleView.setTitle("如何保留消息");
        imageAndTitleView.setImageSrc(R.drawable.del_img_icon);
        imageAndTitleView.setSubTitle("流星不鼓励截图，但支持保留消息，向右滑动消息即可保留，再次滑动可取消");
        tipPage.views.add(imageAndTitleView);
        tipPage.buttonTexts.add("下一步");
        
        TipsViewGenera imageAndTitleView2 = inflateTipView(layoutInflater);
        imageAndTitleView2.setTitle("如何查看保留消息");
        imageAndTitleView2.setImageSrc(R.drawable.tips_denglu_02_pic);
        imageAndTitleView2.setSubTitle("在聊天界面，下拉可以查看已保留的消息");
        tipPage.views.add(imageAndTitleView2);
        tipPage.buttonTexts.add("下一步");
        
        TipsViewGenera imageAndTitleView3 = inflateTipView(layoutInflater);
        imageAndTitleView3.setTitle("不希望对方保留");
        imageAndTitleView3.setImageSrc(R.drawable.info_tixing_03_icon);
        imageAndTitleView3.setSubTitle("对方保留消息时会通知你，你可以随时取消保存");
        tipPage.views.add(imageAndTitleView3);
        tipPage.buttonTexts.add("我知道了");
        
        return tipPage;
    }
    
    public static String getSaveMessageHint() {
        StringBuffer hint = new StringBuffer("不想销毁重要消息？试试向右滑动保留");
        // Appends an HTML anchor that points at a custom-scheme link, so "learn more" is only
        // clickable where the string is rendered as HTML.
        hint.append("  ").append("<a href=\"").append("go://learn_more_save_msg").append("\">").append("了解更多</a>");
        return hint.toString();
    }
    
    public static String getAudioRecordHint() {
        StringBuffer hint = new StringBuffer("打字太累？试试按住空白处发送语音");
        return hint.toString();
    }
}
