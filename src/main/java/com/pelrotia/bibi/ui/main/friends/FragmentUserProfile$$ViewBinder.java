/*
 * Butter Knife binder for FragmentUserProfile: bind looks up ten views in the profile layout,
 * stores each one on the fragment and attaches the handlers. Six views get debounced clicks
 * (report, shield, delete friend, add friend, remark name and the phone row), and the name gets a
 * long press. unbind sets all ten fields to null, which lets the fragment's event handler tell, by
 * testing tvName, that its views are gone.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.pelrotia.bibi.R;

public class FragmentUserProfile$$ViewBinder<T extends FragmentUserProfile> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description names the field and the method, and Butter Knife puts it in the error it
    // throws when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.view_report, "field 'viewReport' and method 'reportClick'");
    target.viewReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.reportClick();
      }
    });
    view = finder.findRequiredView(source, R.id.view_shield, "field 'viewShield' and method 'shieldClick'");
    target.viewShield = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shieldClick();
      }
    });
    view = finder.findRequiredView(source, R.id.view_del_friend, "field 'viewDelFriend' and method 'delFriendClick'");
    target.viewDelFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.delFriendClick();
      }
    });
    // The add-friend row is stored as viewAddFriend, but its clicks go to setBtnAddFriendClick.
    view = finder.findRequiredView(source, R.id.view_add_friend, "field 'viewAddFriend' and method 'setBtnAddFriendClick'");
    target.viewAddFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setBtnAddFriendClick();
      }
    });
    view = finder.findRequiredView(source, R.id.view_remark_name, "field 'viewRemarkName' and method 'remarkClick'");
    target.viewRemarkName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.remarkClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layoutSettings, "field 'layoutSettings'");
    target.layoutSettings = view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'tvNameLongClick'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // The long press is not debounced. Its return value tells Android whether the press was
    // consumed, and tvNameLongClick returns true only when it shows the toast.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View p0) {
        return target.tvNameLongClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_id, "field 'tvUserId'");
    target.tvUserId = finder.castView(view, R.id.tv_user_id, "field 'tvUserId'");
    // The view_user_info row is stored as btnPhoneProfile, and its clicks go to phoneClick.
    view = finder.findRequiredView(source, R.id.view_user_info, "field 'btnPhoneProfile' and method 'phoneClick'");
    target.btnPhoneProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.phoneClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tvPhoneNumber, "field 'tvPhoneNumber'");
  }

  @Override public void unbind(T target) {
    target.viewReport = null;
    target.viewShield = null;
    target.viewDelFriend = null;
    target.viewAddFriend = null;
    target.viewRemarkName = null;
    target.layoutSettings = null;
    target.tvName = null;
    target.tvUserId = null;
    target.btnPhoneProfile = null;
    target.tvPhoneNumber = null;
  }
}
