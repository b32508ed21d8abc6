package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class FragmentPersonalSetting$$ViewBinder<T extends com.pelrotia.bibi.ui.main.setting.FragmentPersonalSetting> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Every view here is required; findRequiredView fails if one is missing from the layout.
    view = finder.findRequiredView(source, 2131624301, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, 2131624301, "field 'tv_user_name'");
    // The avatar view is both a field and the click target for avatarClick.
    view = finder.findRequiredView(source, 2131624299, "field 'personalAvatar' and method 'avatarClick'");
    target.personalAvatar = finder.castView(view, 2131624299, "field 'personalAvatar'");
    view.setOnClickListener(new AvatarClickListener(this, target));
    view = finder.findRequiredView(source, 2131624303, "field 'tvWatchCount'");
    target.tvWatchCount = finder.castView(view, 2131624303, "field 'tvWatchCount'");
    // The views for nameClick and picViewCountClick are not kept as fields; they only get click
    // listeners.
    view = finder.findRequiredView(source, 2131624300, "method 'nameClick'");
    view.setOnClickListener(new NameClickListener(this, target));
    view = finder.findRequiredView(source, 2131624302, "method 'picViewCountClick'");
    view.setOnClickListener(new ViewCountClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the click listeners stay set on the views.
    target.tv_user_name = null;
    target.personalAvatar = null;
    target.tvWatchCount = null;
  }
}
