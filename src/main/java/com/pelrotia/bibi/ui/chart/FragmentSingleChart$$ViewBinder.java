/*
 * Binds the single-chat fragment's views on top of what the parent binder sets up. It looks up the
 * reset view and the relationship header by id and stores them on the target, and routes debounced
 * clicks on the reset view to the target's resetGuildView method. Unbind clears both references
 * after the parent clears its own.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.pelrotia.bibi.R;

public class FragmentSingleChart$$ViewBinder<T extends FragmentSingleChart> extends FragmentBaseChat$$ViewBinder<T> {

  @Override public void bind(Finder finder, final T target, Object source) {
    // The parent binds the inherited chat views first, so they are already set when this binder
    // adds its own.
    super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.reset_guild_view, "field 'resetGuildView' and method 'resetGuildView'");
    target.resetGuildView = finder.castView(view, R.id.reset_guild_view, "field 'resetGuildView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.resetGuildView();
      }
    });
    target.headerRelationShip = finder.castView((View) finder.findRequiredView(source, R.id.header_relationship, "field 'headerRelationShip'"), R.id.header_relationship, "field 'headerRelationShip'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);


    target.resetGuildView = null;
    target.headerRelationShip = null;
  }
}
