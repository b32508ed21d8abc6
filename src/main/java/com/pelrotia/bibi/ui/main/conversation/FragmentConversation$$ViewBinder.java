/*
 * Binds FragmentConversation's views from its layout. The network status view is stored and given
 * a debounced click listener that calls viewNetworkStatusClick, and the list view is found and
 * cast into listView. unbind clears both references.
 */
package com.pelrotia.bibi.ui.main.conversation;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class FragmentConversation$$ViewBinder<T extends FragmentConversation> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the description string is used in that
    // error message.
    view = finder.findRequiredView(source, R.id.network_status, "field 'viewNetworkStatus' and method 'viewNetworkStatusClick'");
    target.viewNetworkStatus = view;
    view.setOnClickListener(new NetworkStatusClickListener(this, target));
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.viewNetworkStatus = null;
    target.listView = null;
  }
}
