/*
 * Binds FragmentEditEmotion's six view fields by resource id and clears them again. bind looks up
 * each id in the source as a required view and casts it to the field's type. unbind nulls the same
 * six fields, so the fragment holds no views after teardown.
 */
package com.pelrotia.bibi.ui.emotion;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelrotia.bibi.R;

public class FragmentEditEmotion$$ViewBinder<T extends FragmentEditEmotion> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing, so the inflated
    // layout must contain all six ids.
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridview, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.draggable_emotion_list, "field 'draggableGridView'");
    target.draggableGridView = finder.castView(view, R.id.draggable_emotion_list, "field 'draggableGridView'");
    view = finder.findRequiredView(source, R.id.gray_view_below, "field 'viewBelow'");
    target.viewBelow = finder.castView(view, R.id.gray_view_below, "field 'viewBelow'");
    view = finder.findRequiredView(source, R.id.gray_view_above, "field 'viewAbove'");
    target.viewAbove = finder.castView(view, R.id.gray_view_above, "field 'viewAbove'");
    view = finder.findRequiredView(source, R.id.bg_view, "field 'viewBg'");
    // No cast is needed because viewBg is declared as a plain View.
    target.viewBg = view;
  }

  @Override public void unbind(T target) {
    target.gridView = null;
    target.rootView = null;
    target.draggableGridView = null;
    target.viewBelow = null;
    target.viewAbove = null;
    target.viewBg = null;
  }
}
