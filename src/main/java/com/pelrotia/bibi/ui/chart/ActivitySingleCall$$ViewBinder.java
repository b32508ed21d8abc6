package com.pelrotia.bibi.ui.chart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ActivitySingleCall$$ViewBinder<T extends ActivitySingleCall> implements ViewBinder<T> {
    public ActivitySingleCall$$ViewBinder() {
    }

    @Override
    public void bind(Finder finder, T target, Object source) {
        // findRequiredView throws if the layout lacks the view, so every bound view must exist in
        // activity_call.
        target.viewBigTips = (View)finder.findRequiredView(source, 2131624165, "field \'viewBigTips\'");
        target.textBigTipTitle = (TextView)finder.castView((View)finder.findRequiredView(source, 2131624166, "field \'textBigTipTitle\'"), 2131624166, "field \'textBigTipTitle\'");
        target.textBigTipDesc = (TextView)finder.castView((View)finder.findRequiredView(source, 2131624167, "field \'textBigTipDesc\'"), 2131624167, "field \'textBigTipDesc\'");
        target.textSmallTip = (TextView)finder.castView((View)finder.findRequiredView(source, 2131624169, "field \'textSmallTip\'"), 2131624169, "field \'textSmallTip\'");
        target.viewLarge = (FrameLayout)finder.castView((View)finder.findRequiredView(source, 2131624164, "field \'viewLarge\'"), 2131624164, "field \'viewLarge\'");
        View view = (View)finder.findRequiredView(source, 2131624168, "field \'viewSmall\' and method \'smallviewClick\'");
        target.viewSmall = (FrameLayout)finder.castView(view, 2131624168, "field \'viewSmall\'");
        // viewSmall is both a field and the click target for smallviewClick.
        view.setOnClickListener(new SmallViewClickListener(this, target));
        target.viewVideostatus = (View)finder.findRequiredView(source, 2131624170, "field \'viewVideostatus\'");
        target.tvVideostatusDesc = (TextView)finder.castView((View)finder.findRequiredView(source, 2131624172, "field \'tvVideostatusDesc\'"), 2131624172, "field \'tvVideostatusDesc\'");
        target.viewContent = (View)finder.findRequiredView(source, 2131624095, "field \'viewContent\'");
        target.viewLiveingRound = (View)finder.findRequiredView(source, 2131624171, "field \'viewLiveingRound\'");
        view = (View)finder.findRequiredView(source, 2131624174, "field \'btnMute\' and method \'muteClick\'");
        target.btnMute = (ImageButton)finder.castView(view, 2131624174, "field \'btnMute\'");
        view.setOnClickListener(new MuteClickListener(this, target));
        ((View)finder.findRequiredView(source, 2131624173, "method \'closeClick\'")).setOnClickListener(new CloseClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared. Click listeners stay attached to their views, and
        // the closeSmall view is never stored.
        target.viewBigTips = null;
        target.textBigTipTitle = null;
        target.textBigTipDesc = null;
        target.textSmallTip = null;
        target.viewLarge = null;
        target.viewSmall = null;
        target.viewVideostatus = null;
        target.tvVideostatusDesc = null;
        target.viewContent = null;
        target.viewLiveingRound = null;
        target.btnMute = null;
    }
}
