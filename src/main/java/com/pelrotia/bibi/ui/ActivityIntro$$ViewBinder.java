/*
 * ButterKnife view binder for ActivityIntro: bind looks up each required view in the source,
 * assigns it to the activity's fields and wires two debounced click listeners that call
 * changeServer and goNext; unbind clears the four view fields.
 */
package com.pelrotia.bibi.ui;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife;

public class ActivityIntro$$ViewBinder<T extends com.pelrotia.bibi.ui.ActivityIntro> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every id looked up here must exist.
    view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.changeServer, "field 'changeServerView' and method 'changeServer'");
    target.changeServerView = finder.castView(view, R.id.changeServer, "field 'changeServerView'");
    view.setOnClickListener(new ChangeServerClickListener(this, target));
    view = finder.findRequiredView(source, R.id.imageView, "field 'imgeView'");
    target.imgeView = view;
    view = finder.findRequiredView(source, R.id.icon, "field 'imgeIcon'");
    target.imgeIcon = finder.castView(view, R.id.icon, "field 'imgeIcon'");
    view = finder.findRequiredView(source, R.id.go_next, "method 'goNext'");
    view.setOnClickListener(new GoNextClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.videoView = null;
    target.changeServerView = null;
    target.imgeView = null;
    target.imgeIcon = null;
  }
}
