/*
 * List row that shows nothing from its FooterItem, because bindData ignores its argument, so the
 * row only takes up vertical space. After inflation, the bound rootLayout gets a height computed
 * by DensityUtils.dpToPx from 100f. onFinishInflate reads rootLayout right after the super call,
 * so the field must already be bound at that point.
 */
package com.pelrotia.bibi.ui.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.media.core.utils.DensityUtils;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.view.BaseItemView;

public class ItemViewMainFooter extends BaseItemView<FooterItem> {

    public ItemViewMainFooter(Context context) {
        super(context);
    }

    public ItemViewMainFooter(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ItemViewMainFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewMainFooter(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    @Bind(R.id.rootLayout)
    LinearLayout rootLayout;

    @Override
    public void bindData(FooterItem footer) {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The existing params object is changed in place, so the width and other inflated settings
        // stay as they were. setLayoutParams then applies the new height.
        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
        layoutParams.height = DensityUtils.dpToPx(getContext(), 100f);
        rootLayout.setLayoutParams(layoutParams);
    }
}
