/*
 * Adds the tips container and tips text fields to the video-chat binding, after the parent binder
 * wires the emotion button. Unbind clears just these two fields after the parent runs.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.pelrotia.bibi.R;

public class FragmentVideoChatSingle$$ViewBinder<T extends FragmentVideoChatSingle> extends FragmentVideoChat$$ViewBinder<T> {

  @Override public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.btnTipsView = finder.castView((View) finder.findRequiredView(source, R.id.layout_tips, "field 'btnTipsView'"), R.id.layout_tips, "field 'btnTipsView'");
    target.chatTipsView = finder.castView((View) finder.findRequiredView(source, R.id.text, "field 'chatTipsView'"), R.id.text, "field 'chatTipsView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.btnTipsView = null;
    target.chatTipsView = null;
  }
}
