/*
 * Binds FragmentBaseChat's views by id through ButterKnife, after the FragmentChat binder has run.
 * Each lookup uses findRequiredView, so a missing id fails at bind time with the quoted field or
 * method name in the message. Three views also get click listeners that hold this binder and the
 * target. unbind reverses bind by nulling the same fields after the parent unbind.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelrotia.bibi.R;
import com.pelrotia.bibi.view.ChatSwipeLayout;
import com.pelrotia.bibi.view.WaterWave;
import com.pelrotia.bibi.view.listview.AutoLoadHeaderListView;

public class FragmentBaseChat$$ViewBinder<T extends FragmentBaseChat> extends FragmentChat$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        // The new_tip view is both stored and wired to scrollToLastViewMessage, so it is looked up
        // once and reused.
        View view = (View) finder.findRequiredView(source, R.id.new_tip, "field 'newCountTipView' and method 'scrollToLastViewMessage'");
        target.newCountTipView = (TextView) finder.castView(view, R.id.new_tip, "field 'newCountTipView'");
        view.setOnClickListener(new ChatScrollToLastClickListener(this, target));
        // Same pattern for scrollBottomTip, which drives scrollToBottomViewMessage.
        view = (View) finder.findRequiredView(source, R.id.scrollBottomTip, "field 'moreMsgTipView' and method 'scrollToBottomViewMessage'");
        target.moreMsgTipView = (TextView) finder.castView(view, R.id.scrollBottomTip, "field 'moreMsgTipView'");
        view.setOnClickListener(new ChatScrollToBottomClickListener(this, target));
        target.btnTipsView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.buttonTip, "field 'btnTipsView'"), R.id.buttonTip, "field 'btnTipsView'");
        target.chatTipsView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_chattips, "field 'chatTipsView'"), R.id.tv_chattips, "field 'chatTipsView'");
        target.waveMask = (WaterWave) finder.castView((View) finder.findRequiredView(source, R.id.umbrella, "field 'waveMask'"), R.id.umbrella, "field 'waveMask'");
        // The subclass field listView hides FragmentChat's field of the same name, so the next
        // statement copies the view into the superclass field as well; code in FragmentChat
        // reading its own listView would otherwise see null.
        target.listView = (AutoLoadHeaderListView) finder.castView((View) finder.findRequiredView(source, R.id.chat_room_list, "field 'listView'"), R.id.chat_room_list, "field 'listView'");
        ((FragmentChat) target).listView = target.listView;
        target.swipeRefreshLayout = (ChatSwipeLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_container, "field 'swipeRefreshLayout'"), R.id.swipe_container, "field 'swipeRefreshLayout'");

        ((View) finder.findRequiredView(source, R.id.camera_btn, "method 'openCameraRecorderCheck'")).setOnClickListener(new ChatCameraRecorderClickListener(this, target));
    }

    /**
     * Nulls the views so the fragment holds no references to a destroyed view tree; hideTipsView
     * checks btnTipsView for null because of this.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.newCountTipView = null;
        target.moreMsgTipView = null;
        target.btnTipsView = null;
        target.chatTipsView = null;
        target.waveMask = null;
        target.listView = null;
        target.swipeRefreshLayout = null;
    }
}
