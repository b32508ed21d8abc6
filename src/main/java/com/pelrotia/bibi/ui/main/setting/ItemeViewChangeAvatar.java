/*
 * Square grid cell for the avatar picker, with a thumbnail and a selection mark. Views are bound
 * and the cell size is computed in onFinishInflate. bindAvatar then sizes the image, loads the
 * thumbnail with Glide and shows or clears the check mark.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.i.api.model.AvatarModel;
import com.media.core.utils.DensityUtils;
import com.pelrotia.bibi.R;

public class ItemeViewChangeAvatar extends RelativeLayout {

    @Bind(R.id.img_icon)
    ImageView mImage;

    @Bind(R.id.icon_select)
    ImageView mCheckView;

    public ItemeViewChangeAvatar(Context context) {
        super(context);
    }

    public ItemeViewChangeAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemeViewChangeAvatar(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * One third of the screen width in pixels. It stays 0 until onFinishInflate runs.
     */
    int itemSize = 0;
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // For example, a 1080 px wide screen gives 360.
        itemSize = (int) ((1 * DensityUtils.getScreenWidth(getContext())) / 3f);
    }

    /**
     * Depends on onFinishInflate having run first: both the bound views and itemSize come from it.
     */
    public void bindAvatar(final AvatarModel avatar, int defaultAvatar, int selectedAvatar) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mImage
                .getLayoutParams();
        params.width = itemSize;
        params.height = itemSize;
        mImage.setLayoutParams(params);

        Glide.with(getContext()).load(avatar.getThumb())
                .into(mImage);

        // Shows the mark only when the two indices are equal. Resource 0 clears any mark left from
        // a recycled cell.
        if(defaultAvatar == selectedAvatar){
            mCheckView.setImageResource(R.drawable.avatar_btn);
        }else{
            mCheckView.setImageResource(0);
        }

    }

    // square item: the height spec copies the width spec
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int widthMode = MeasureSpec.getMode(widthSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, widthMode),
                MeasureSpec.makeMeasureSpec(width, widthMode));
    }
}
