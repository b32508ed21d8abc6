/*
 * Binds the relationship header's info text and action container. It also routes debounced clicks
 * on the block, spam and confirm views to the matching target methods. Unbind nulls the two fields
 * but leaves the click listeners on their views.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.pelrotia.bibi.R;

public class HeaderRelationShip$$ViewBinder<T extends HeaderRelationShip> implements ViewBinder<T> {

  @Override public void bind(Finder finder, final T target, Object source) {

    View view;
    // Each lookup is required, so a missing id makes binding fail instead of leaving a field null.
    target.actionWrapView = finder.castView((View) finder.findRequiredView(source, R.id.confirm_info_wrap_view, "field 'actionWrapView'"), R.id.confirm_info_wrap_view, "field 'actionWrapView'");
    target.infoView = finder.castView((View) finder.findRequiredView(source, R.id.nickname, "field 'infoView'"), R.id.nickname, "field 'infoView'");
    view = (View) finder.findRequiredView(source, R.id.tv_addfriend_block, "method 'blockUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.blockUser();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_addfriend_spam, "method 'spamUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.spamUser();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_confirmfriend_confirm, "method 'confirmFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirmFriend();
      }
    });
  }

  @Override public void unbind(T target) {

    target.actionWrapView = null;
    target.infoView = null;
  }
}
