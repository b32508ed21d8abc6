/*
 * Wires an ActivityOpenContacts to its layout. The go_next view becomes progressButton and calls
 * login when clicked, the toolbar field is bound, and the jumpover view calls jumpoverClick.
 * findRequiredView fails if any of these ids is missing. unbind clears only the two fields and
 * leaves the listeners on the views.
 */
package com.pelrotia.bibi.ui.author;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife;

public class ActivityOpenContacts$$ViewBinder<T extends com.pelrotia.bibi.ui.author.ActivityOpenContacts> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.go_next, "field 'progressButton' and method 'login'");
      target.progressButton = (com.pelrotia.bibi.base.view.ProgressButtonView)finder.castView(view, R.id.go_next, "field 'progressButton'");
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.login();
        }
      });
      target.toolbar = (com.pelrotia.bibi.base.view.BaseToolbar)finder.castView(finder.findRequiredView(source, R.id.base_toolbar, "field 'toolbar'"), R.id.base_toolbar, "field 'toolbar'");
      // jumpover has no field; it only gets a debounced listener.
      view = finder.findRequiredView(source, R.id.jumpover, "method 'jumpoverClick'");
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.jumpoverClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.progressButton = null;
    target.toolbar = null;
  }
}
