package com.pelrotia.bibi.ui.main;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.pelrotia.bibi.system.AccountManager;
import com.i.api.model.User;
import com.media.core.utils.DensityUtils;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.view.BaseItemView;
import com.pelrotia.bibi.model.Avatar;
import com.pelrotia.bibi.system.cache.AvatarCache;

import java.io.File;

/**
 * User row that shows the latest moment thumbnail when there is one. Otherwise it shows the avatar
 * with the unread badge.
 */
public class ItemViewMainMine extends BaseItemView<User> {

    @Bind(R.id.rootLayout)
    FrameLayout rootLayout;

    @Bind(R.id.timeText)
    TextView timeView;

    @Bind(R.id.nameText)
    TextView nameView;

    @Bind(R.id.unReadCountText)
    TextView unreadCountView;

    @Bind(R.id.unReadCountContainer)
    FrameLayout unreadCountLayoutView;

    @Bind(R.id.momentImageView)
    ImageView momentImageView;

    @Bind(R.id.momentFrontView)
    View momentFrontView;

    @Bind(R.id.statusLayout)
    View statusLayout;

    @Bind(R.id.momentTimeText)
    TextView momentTimeText;

    @Bind(R.id.momentImageLayout)
    View momentLayout;

    @Bind(R.id.avtarImg)
    ImageView avtarImg;

    private Typeface typeface;


    public ItemViewMainMine(Context context) {
        super(context);
    }

    public ItemViewMainMine(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ItemViewMainMine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewMainMine(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    Drawable backgroundDrawable = null;

    @Override
    public void bindData(User user) {
        //更改样式
        nameView.setText(user.getDisplayName());
        // INVISIBLE rather than GONE keeps the time text's space in the layout.
        timeView.setVisibility(View.INVISIBLE);
        // Rows are reused, so each branch sets the visibility of every view the other branch
        // changes. Dropping one leaves stale state from the previous user. A null or empty moment
        // path takes the avatar branch.
        if (!TextUtils.isEmpty(user.getLastMomentFilePath())) {
            momentLayout.setVisibility(View.VISIBLE);
            momentImageView.setVisibility(View.VISIBLE);
            momentFrontView.setVisibility(View.VISIBLE);

            // the moment image is loaded with the session cookie
            com.bumptech.glide.load.model.LazyHeaders headers = new com.bumptech.glide.load.model.LazyHeaders.Builder()
                    .addHeader("Cookie", "SESSIONID=" + AccountManager.getInstance().getSessionId()).build();
            com.bumptech.glide.load.model.GlideUrl glideUrl = new com.bumptech.glide.load.model.GlideUrl(user.getLastMomentFilePath(), headers);

            com.bumptech.glide.Glide.with(getContext()).load(glideUrl).centerCrop().into(momentImageView);
            avtarImg.setVisibility(View.GONE);
            unreadCountView.setVisibility(View.GONE);
            unreadCountLayoutView.setVisibility(GONE);
            momentTimeText.setText(user.getLastMomentFileTimeStr());
            // The typeface is loaded once per row. The font then stays on momentTimeText across
            // later binds, so it is applied only here.
            if(typeface == null) {
                typeface  = Typeface.createFromAsset(getContext().getAssets(), "fonts/bibi_num.ttf");
                momentTimeText.setTypeface(typeface);
            }
        } else {
            momentLayout.setVisibility(View.GONE);
            avtarImg.setVisibility(View.VISIBLE);	//显示没有更新过瞬间的用户的未读数
            momentImageView.setVisibility(View.GONE);
            unreadCountView.setBackgroundResource(R.drawable.unread_count_bg);
            momentFrontView.setVisibility(View.GONE);
            unreadCountLayoutView.setVisibility(VISIBLE);
            unreadCountView.setVisibility(VISIBLE);
            // An empty avatar id or a cache miss falls back to the default avatar.
            if (!TextUtils.isEmpty(user.getAvatarId()) && AvatarCache.getInstance().getAvatar(user.getAvatarId()) != null) {
                Avatar avatar = AvatarCache.getInstance().getAvatar(user.getAvatarId());
                com.bumptech.glide.Glide.with(getContext()).load(new File(avatar.getAvatarFileFile())).into(avtarImg);
            } else {
                com.bumptech.glide.Glide.clear(avtarImg);
                avtarImg.setImageResource(R.drawable.default_avatar_0);
            }

        }

    }

    public void setHeader(int header) {
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        // The drawable is fetched once and re-tinted on every call.
        if (backgroundDrawable == null) {
            backgroundDrawable = getResources().getDrawable(R.drawable.unread_count_bg_hover);
        }
        // mutate() gives this row its own drawable state, so the tint does not reach other users
        // of the same resource.
        backgroundDrawable = tintDrawable(backgroundDrawable, color);
        unreadCountLayoutView.setBackgroundDrawable(backgroundDrawable);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
        int newHeight = DensityUtils.dpToPx(getContext(), 100f);
        // Layout params are set only when the height differs, which avoids a needless layout pass.
        if (layoutParams.height != newHeight ) {
            layoutParams.height = newHeight;
            rootLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * SRC_IN keeps the drawable's shape and replaces its colors with the given color.
     */
    private Drawable tintDrawable(Drawable drawable, int colors){
        assert drawable != null;
        final Drawable wrappedDrawable = drawable.mutate();
        wrappedDrawable.setColorFilter(colors, PorterDuff.Mode.SRC_IN);
        return wrappedDrawable;
    }
}
