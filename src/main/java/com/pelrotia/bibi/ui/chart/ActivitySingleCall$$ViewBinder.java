/*
 * Wires ActivitySingleCall's layout views into the activity's fields and click listeners. bind
 * looks up each view by id on the given source, casts it to the field's type, and attaches
 * listener objects built from this binder and the target. unbind clears the same view fields so
 * the activity stops holding them after teardown. bind must run before any code on the target
 * reads those fields.
 */
package com.pelrotia.bibi.ui.chart;

import com.pelrotia.bibi.R;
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
        // findRequiredView fails instead of returning null when the id is absent, and the
        // description string names the field in that failure.
        target.viewBigTips = (View)finder.findRequiredView(source, R.id.layout_tips, "field \'viewBigTips\'");
        // castView checks that the view really is a TextView and reuses the same id and
        // description in its error if it is not.
        target.textBigTipTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_tips_title, "field \'textBigTipTitle\'"), R.id.txt_tips_title, "field \'textBigTipTitle\'");
        target.textBigTipDesc = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_tips_desc, "field \'textBigTipDesc\'"), R.id.txt_tips_desc, "field \'textBigTipDesc\'");
        target.textSmallTip = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_smallView_tips, "field \'textSmallTip\'"), R.id.txt_smallView_tips, "field \'textSmallTip\'");
        target.viewLarge = (FrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.largeview, "field \'viewLarge\'"), R.id.largeview, "field \'viewLarge\'");
        // The small view is looked up once and kept in a local, so one instance both fills
        // viewSmall and gets the click listener.
        View view = (View)finder.findRequiredView(source, R.id.smallview, "field \'viewSmall\' and method \'smallviewClick\'");
        target.viewSmall = (FrameLayout)finder.castView(view, R.id.smallview, "field \'viewSmall\'");
        view.setOnClickListener(new SmallViewClickListener(this, target));
        target.viewVideostatus = (View)finder.findRequiredView(source, R.id.layout_videostatus, "field \'viewVideostatus\'");
        target.tvVideostatusDesc = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_videostatus_desc, "field \'tvVideostatusDesc\'"), R.id.text_videostatus_desc, "field \'tvVideostatusDesc\'");
        target.viewContent = (View)finder.findRequiredView(source, R.id.content, "field \'viewContent\'");
        target.viewLiveingRound = (View)finder.findRequiredView(source, R.id.view_liveing_round, "field \'viewLiveingRound\'");
        // The local is reused for the mute button, which likewise gets both a field and a click
        // listener.
        view = (View)finder.findRequiredView(source, R.id.btn_mute, "field \'btnMute\' and method \'muteClick\'");
        target.btnMute = (ImageButton)finder.castView(view, R.id.btn_mute, "field \'btnMute\'");
        view.setOnClickListener(new MuteClickListener(this, target));
        ((View)finder.findRequiredView(source, R.id.btn_close, "method \'closeClick\'")).setOnClickListener(new CloseClickListener(this, target));
    }

    /**
     * Clears only the fields set in bind. The close button had no field, and the listeners stay
     * attached to their views.
     */
    @Override
    public void unbind(T target) {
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
