/*
 * Fixed-size list row typed for Conversation that shows no conversation data, since bindData
 * ignores its argument. After inflation it sets its own height to a quarter of
 * DensityUtils.getScreenWidth, keeps its width matching the parent, and gives avtarLayout that
 * same value as its width. Click listeners are routed to rootLayout only.
 */
package com.pelrotia.bibi.ui.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.media.core.utils.DensityUtils;
import com.talvetra.model.Conversation;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.view.BaseItemView;

public class ItemViewMainNetWorkBad extends BaseItemView<Conversation> {

    public ItemViewMainNetWorkBad(Context context) {
        super(context);
    }

    public ItemViewMainNetWorkBad(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewMainNetWorkBad(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewMainNetWorkBad(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Bind(R.id.rootLayout)
    LinearLayout rootLayout;

    @Bind(R.id.avtarLayout)
    RelativeLayout avtarLayout;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ViewGroup.LayoutParams layoutParams2 = getLayoutParams();
        // If getScreenWidth returns 1080, newHeight is 270. Integer division drops the remainder,
        // so 1081 also gives 270.
        int newHeight = DensityUtils.getScreenWidth(getContext())/4;
        // The row's params are written back only when the height changes, but avtarLayout is
        // resized on every call.
        if( layoutParams2.height != newHeight ) {
            layoutParams2.height = newHeight;
            layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(layoutParams2);
        }
        ViewGroup.LayoutParams layoutParams4 = avtarLayout.getLayoutParams();
        layoutParams4.width = newHeight;
        avtarLayout.setLayoutParams(layoutParams4);
    }

    @Override
    public void bindData(Conversation conversation) {
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        rootLayout.setOnClickListener(l);
    }
}
