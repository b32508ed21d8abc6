/*
 * Binds FragmentPersonalSetting's views and click handlers inside source. Three views are cast
 * into fields, and three get click listeners built from the binder and the target. unbind clears
 * the fields only.
 */
package com.pelrotia.bibi.ui.main.setting;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class FragmentPersonalSetting$$ViewBinder<T extends com.pelrotia.bibi.ui.main.setting.FragmentPersonalSetting> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_wrap, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.user_wrap, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.message_time, "field 'personalAvatar' and method 'avatarClick'");
    target.personalAvatar = finder.castView(view, R.id.message_time, "field 'personalAvatar'");
    // The listener is built from both the binder and the target. Its description names
    // avatarClick.
    view.setOnClickListener(new AvatarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_watch_count, "field 'tvWatchCount'");
    target.tvWatchCount = finder.castView(view, R.id.tv_watch_count, "field 'tvWatchCount'");
    // This view is not stored in any field; only a listener is attached, and its description names
    // nameClick.
    view = finder.findRequiredView(source, R.id.line_margin, "method 'nameClick'");
    view.setOnClickListener(new NameClickListener(this, target));
    // Its description names picViewCountClick.
    view = finder.findRequiredView(source, R.id.left_line, "method 'picViewCountClick'");
    view.setOnClickListener(new ViewCountClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // The click listeners set in bind stay on their views; only the field references are dropped.
    target.tv_user_name = null;
    target.personalAvatar = null;
    target.tvWatchCount = null;
  }
}
