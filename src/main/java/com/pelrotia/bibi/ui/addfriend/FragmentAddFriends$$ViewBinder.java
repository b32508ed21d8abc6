/*
 * Attaches click listeners for FragmentAddFriends. The qrcode, contacts, qq, wechat and
 * layout_search views each get a listener built from this binder and the target, and the quoted
 * text names the method each listener stands for. No fields are bound, so unbind has nothing to
 * clear.
 */
package com.pelrotia.bibi.ui.addfriend;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class FragmentAddFriends$$ViewBinder<T extends FragmentAddFriends> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qrcode, "method 'qrCodeClick'");
    view.setOnClickListener(new QrCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.contacts, "method 'contactsClick'");
    view.setOnClickListener(new ContactsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.qq, "method 'qqClick'");
    view.setOnClickListener(new QqClickListener(this, target));
    view = finder.findRequiredView(source, R.id.wechat, "method 'weChatClick'");
    view.setOnClickListener(new WeChatClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_search, "method 'searchClick'");
    view.setOnClickListener(new SearchClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
  }
}
