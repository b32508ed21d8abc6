/*
 * Binds the paint fragment's views from an inflated hierarchy into its fields and sends clicks on
 * six buttons to its methods, and unbind clears those fields again. Every lookup uses
 * findRequiredView, so a layout that lacks any of these ids fails at bind time with the given
 * description rather than leaving a field null.
 */
package com.pelrotia.bibi.ui.media;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.pelrotia.bibi.R;

public class FragmentPaint$$ViewBinder<T extends FragmentPaint> implements ViewBinder<T> {
  /**
   * Every lookup uses source as the root. target is final so that the listeners below can call
   * into it.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_purple, "field 'btnPurple'");
    target.btnPurple = finder.castView(view, R.id.btn_purple, "field 'btnPurple'");
    view = finder.findRequiredView(source, R.id.btn_green, "field 'btnGreen'");
    target.btnGreen = finder.castView(view, R.id.btn_green, "field 'btnGreen'");
    view = finder.findRequiredView(source, R.id.btn_red, "field 'btnRed'");
    target.btnRed = finder.castView(view, R.id.btn_red, "field 'btnRed'");
    view = finder.findRequiredView(source, R.id.btn_masic, "field 'btnMasic'");
    target.btnMasic = finder.castView(view, R.id.btn_masic, "field 'btnMasic'");
    // One lookup serves both the undoBtn field and its listener. The listener goes on this view
    // before the next lookup overwrites the local.
    view = finder.findRequiredView(source, R.id.undo_btn, "field 'undoBtn' and method 'undo'");
    target.undoBtn = finder.castView(view, R.id.undo_btn, "field 'undoBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.undo();
        }
      });
    view = finder.findRequiredView(source, R.id.maskview, "field 'maskView'");
    target.maskView = finder.castView(view, R.id.maskview, "field 'maskView'");
    view = finder.findRequiredView(source, R.id.drawable_view, "field 'drawableView'");
    target.drawableView = finder.castView(view, R.id.drawable_view, "field 'drawableView'");
    view = finder.findRequiredView(source, R.id.colorBar, "field 'colorBar'");
    target.colorBar = finder.castView(view, R.id.colorBar, "field 'colorBar'");
    view = finder.findRequiredView(source, R.id.actionBar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.actionBar, "field 'actionBar'");
    // The four colour buttons are looked up a second time only to attach their click listeners,
    // because their fields were assigned above.
    view = finder.findRequiredView(source, R.id.btn_purple, "method 'clickPule'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickPule();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_green, "method 'clickGreen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickGreen();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_red, "method 'clickRed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickRed();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_masic, "method 'clickMasic'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickMasic();
        }
      });
    // down_btn has no field in the fragment, so it gets only a listener and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.down_btn, "method 'remove'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.remove();
        }
      });
  }

  /**
   * Nulls the nine bound fields so the fragment no longer references the views. Listeners already
   * set on the views stay attached.
   */
  @Override public void unbind(T target) {
    target.btnPurple = null;
    target.btnGreen = null;
    target.btnRed = null;
    target.btnMasic = null;
    target.undoBtn = null;
    target.maskView = null;
    target.drawableView = null;
    target.colorBar = null;
    target.actionBar = null;
  }
}
