/*
 * Connects a FragmentChat's view fields to views looked up by id in the given source, and clears
 * them again on unbind. Each lookup passes the finder a description of the field or method it
 * serves. The emotion view also gets a click listener built from this binder and the target.
 */
package com.pelrotia.bibi.ui.chart;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife;

public class FragmentChat$$ViewBinder<T extends FragmentChat> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_text, "field 'inputEditText'");
    target.inputEditText = finder.castView(view, R.id.input_text, "field 'inputEditText'");
    view = finder.findRequiredView(source, R.id.send, "field 'sendBtn'");
    target.sendBtn = finder.castView(view, R.id.send, "field 'sendBtn'");
    view = finder.findRequiredView(source, R.id.content, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content, "field 'contentView'");
    // This is the only lookup that uses findOptionalView, so the list view is the one field the
    // finder does not require to be present.
    view = finder.findOptionalView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.emotion, "method 'emotionBtnClick'");
    view.setOnClickListener(new ChatEmotionClickListener(this, target));
  }

  /**
   * Only the four view fields are cleared; the emotion click listener set in bind stays on its
   * view.
   */
  @Override public void unbind(T target) {
    target.inputEditText = null;
    target.sendBtn = null;
    target.contentView = null;
    target.listView = null;
  }
}
