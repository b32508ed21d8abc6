package com.pelrotia.bibi.bitmap;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.ui.addfriend.ActivityAddFriend;
import com.pelrotia.bibi.ui.addfriend.ActivityRecommendFriend;
import com.pelrotia.bibi.ui.guide.ActivityBaseGuide;
import com.pelrotia.bibi.ui.web.ActivityWebView;

public class LinkSpan extends ClickableSpan {

    /**
     * The target string that onClick tests; it is public and can be changed after construction.
     */
    public String url;

    public LinkSpan(String url) {
        super();
        this.url = url;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Super is not called, so the paint's default link colour and underline are replaced by
        // these settings.
        ds.setUnderlineText(false);

        ds.setColor(Color.BLUE);
    }

    @Override
    public void onClick(View widget) {
        // Prefixes are tested in this order with startsWith, so a url matching more than one
        // prefix takes the first branch; a null url throws NullPointerException.
        if (url.startsWith("http")) {
            AppRouter.openUrlInActivityWithTransition(AppRouter.buildWebUrl(url), ActivityWebView.class, TransitionType.PRESENT_UP);
        } else if (url.startsWith("go://learn_more_screenshot")) {
            AppRouter.openUrlInActivityWithTransition(AppRouter.buildGuildSettingUrl(5), ActivityBaseGuide.class, TransitionType.NONE);
        } else if (url.startsWith("go://learn_more_save_msg")) {
            AppRouter.openUrlInActivityWithTransition(AppRouter.buildGuildSettingUrl(6), ActivityBaseGuide.class, TransitionType.NONE);
        } else if (url.startsWith("go://new_contact")) {
            AppRouter.openActivityWithTransition(ActivityAddFriend.class, TransitionType.PUSH_IN);
        } else if (url.startsWith("go://address_book_contacts")) {
            AppRouter.openUrlInActivityWithTransition(AppRouter.buildRecommendFriendUrl(false, false, "add_contact"), ActivityRecommendFriend.class, TransitionType.PUSH_IN);
        }
    }

}
