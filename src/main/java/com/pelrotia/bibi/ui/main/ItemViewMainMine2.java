/*
 * List row that shows a User: the display name, an optional latest-moment thumbnail fetched with
 * the session cookie, and an avatar from AvatarCache or a default image. onFinishInflate sizes the
 * row and the moment and avatar columns from a quarter of the screen width. A tap on the moment
 * opens ActivityShowMedia with the thumbnail's on-screen center. That tap reads the user stored by
 * bindData, so binding must come first.
 */
package com.pelrotia.bibi.ui.main;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelrotia.bibi.system.AccountManager;
import com.i.api.model.User;
import com.i.api.request.RequestParams;
import com.media.core.utils.TransitionType;
import com.media.core.utils.DensityUtils;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.view.BaseItemView;
import com.pelrotia.bibi.model.Avatar;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.IntentExtraKeys;
import com.pelrotia.bibi.system.cache.AvatarCache;
import com.pelrotia.bibi.ui.chart.ActivityShowMedia;

import java.io.File;

public class ItemViewMainMine2 extends BaseItemView<User> {

    @Bind(R.id.rootLayout)
    View rootLayout;

    @Bind(R.id.statusLayout)
    View statusLayout;

    @Bind(R.id.timeText)
    TextView timeView;

    @Bind(R.id.nameText)
    TextView nameView;

    @Bind(R.id.momentImageView)
    ImageView momentImageView;

    @Bind(R.id.momentLayout)
    FrameLayout momentLayout;

    @Bind(R.id.momentFrontView)
    View momentFrontView;

    @Bind(R.id.momentTimeText)
    TextView momentTimeText;

    @Bind(R.id.avtarImg)
    ImageView avtarImg;

    @Bind(R.id.avtarLayout)
    RelativeLayout avtarLayout;

    /**
     * Created once per view instance on the first bind that has a moment, then reused.
     */
    private Typeface typeface;
    /**
     * Set by bindData and read by openMoment, where getId is called on it.
     */
    private User user;


    public ItemViewMainMine2(Context context) {
        super(context);
    }

    public ItemViewMainMine2(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ItemViewMainMine2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewMainMine2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    Drawable backgroundDrawable = null;

    @OnClick(R.id.momentLayout)
    public void openMoment() {
        Rect rect = new Rect();
        // The rect is filled with the visible part of momentLayout in global coordinates. If the
        // view is partly clipped, left and top belong to the visible part while the width and
        // height are the full size.
        momentLayout.getGlobalVisibleRect(rect);
        // the media screen opens from the center of the moment thumbnail
        int centerPos[] = {rect.left+momentLayout.getWidth()/2, rect.top+momentLayout.getHeight()/2};
        // The media screen reads the user and the center from these query parameters.
        RequestParams params = new RequestParams();
        params.put(IntentExtraKeys.KEY_REMOTE_ID, user.getId());
        params.put("KEY_CIRCLE_X", centerPos[0]);
        params.put("KEY_CIRCLE_Y", centerPos[1]);
        // Only a query string prefixed with "?" is passed as the url, and no transition animation
        // is used.
        AppRouter.openUrlInActivityWithTransition("?" + params.toQueryString(), ActivityShowMedia.class, TransitionType.NONE);
    }

    @Override
    public void bindData(User user) {
        this.user = user;
        //更改样式
        nameView.setText(user.getDisplayName());
        // The time text is hidden on every bind, whatever the user holds.
        timeView.setVisibility(GONE);
        // A null or empty moment path takes the else branch and hides all three moment views.
        if (!TextUtils.isEmpty(user.getLastMomentFilePath())) {
            momentLayout.setVisibility(View.VISIBLE);
            momentImageView.setVisibility(View.VISIBLE);
            momentFrontView.setVisibility(View.VISIBLE);

            // the moment image is loaded with the session cookie
            com.bumptech.glide.load.model.LazyHeaders headers = new com.bumptech.glide.load.model.LazyHeaders.Builder()
                    .addHeader("Cookie", "SESSIONID=" + AccountManager.getInstance().getSessionId()).build();
            com.bumptech.glide.load.model.GlideUrl glideUrl = new com.bumptech.glide.load.model.GlideUrl(user.getLastMomentFilePath(), headers);

            // centerCrop fills the thumbnail view and crops the overflow instead of leaving empty
            // bands.
            com.bumptech.glide.Glide.with(getContext()).load(glideUrl).centerCrop().into(momentImageView);
            momentTimeText.setText(user.getLastMomentFileTimeStr());
            // The typeface is set on the TextView only once, and it persists for later binds of
            // this same view.
            if(typeface == null) {
                typeface  = Typeface.createFromAsset(getContext().getAssets(), "fonts/bibi_num.ttf");
                momentTimeText.setTypeface(typeface);
            }
        } else {
            // Resetting visibility here means that rebinding this view from a user with a moment
            // to one without shows no stale thumbnail.
            momentLayout.setVisibility(View.GONE);
            momentImageView.setVisibility(View.GONE);
            momentFrontView.setVisibility(View.GONE);
        }
        avtarImg.setVisibility(View.VISIBLE);
        // The cached avatar is used only when the id is non-empty and the cache returns an entry
        // for it. The same lookup repeats on the next line.
        if (!TextUtils.isEmpty(user.getAvatarId()) && AvatarCache.getInstance().getAvatar(user.getAvatarId()) != null) {
            Avatar avatar = AvatarCache.getInstance().getAvatar(user.getAvatarId());
            // The default avatar is shown as a placeholder until the cached file finishes loading.
            com.bumptech.glide.Glide.with(getContext()).load(new File(avatar.getAvatarFileFile())).placeholder(R.drawable.default_avatar_0).into(avtarImg);
        } else {
            // Clearing cancels any pending Glide request on this view, so an earlier load cannot
            // replace the default image afterwards.
            com.bumptech.glide.Glide.clear(avtarImg);
            avtarImg.setImageResource(R.drawable.default_avatar_0);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // This relies on layout params already being set on this view by the time inflation
        // finishes.
        ViewGroup.LayoutParams layoutParams2 = getLayoutParams();
        // If getScreenWidth returns 1080, the row becomes 270 px tall, and the moment and avatar
        // columns each become 270 px wide.
        int newHeight2 = DensityUtils.getScreenWidth(getContext())/4;
        // Params are written back only when the height differs, and width is forced to
        // MATCH_PARENT only inside that branch. The column widths below are set on every call.
        if( layoutParams2.height != newHeight2 ) {
            layoutParams2.height = newHeight2;
            layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(layoutParams2);
        }

        ViewGroup.LayoutParams layoutParams3 = momentLayout.getLayoutParams();
        layoutParams3.width = newHeight2;
        momentLayout.setLayoutParams(layoutParams3);

        ViewGroup.LayoutParams layoutParams4 = avtarLayout.getLayoutParams();
        layoutParams4.width = newHeight2;
        avtarLayout.setLayoutParams(layoutParams4);
    }

    private Drawable tintDrawable(Drawable drawable, int colors){
        assert drawable != null;
        final Drawable wrappedDrawable = drawable.mutate();
        wrappedDrawable.setColorFilter(colors, PorterDuff.Mode.SRC_IN);
        return wrappedDrawable;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l){
        rootLayout.setOnClickListener(l);
        avtarImg.setOnClickListener(l);
    }
}
