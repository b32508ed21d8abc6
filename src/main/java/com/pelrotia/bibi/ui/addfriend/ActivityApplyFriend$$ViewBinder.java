/*
 * Connects ActivityApplyFriend's view fields to the views of its layout and sets up the photo
 * click, then clears those fields again on unbind. bind looks up each id in source, casts the view
 * to the field's type and stores it on target. The view with id layout_photo also gets a
 * PhotoClickListener built from this binder and the target.
 */
package com.pelrotia.bibi.ui.addfriend;

import com.pelrotia.bibi.R;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ActivityApplyFriend$$ViewBinder<T extends ActivityApplyFriend> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws if the id is missing from source; the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.editer, "field 'editText'");
    target.editText = finder.castView(view, R.id.editer, "field 'editText'");
    view = finder.findRequiredView(source, R.id.layout_photo, "field 'takePhotoText' and method 'photoClick'");
    target.takePhotoText = view;
    view.setOnClickListener(new PhotoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.intro, "field 'introText'");
    target.introText = finder.castView(view, R.id.intro, "field 'introText'");
    view = finder.findRequiredView(source, R.id.img_photo, "field 'imgPhoto'");
    target.imgPhoto = finder.castView(view, R.id.img_photo, "field 'imgPhoto'");
    view = finder.findRequiredView(source, R.id.img_lightnting, "field 'imgLightnting'");
    target.imgLightnting = finder.castView(view, R.id.img_lightnting, "field 'imgLightnting'");
    view = finder.findRequiredView(source, R.id.btn_photo, "field 'layoutPhoto'");
    target.layoutPhoto = finder.castView(view, R.id.btn_photo, "field 'layoutPhoto'");
  }

  /**
   * Nulls all six view fields so the target no longer holds views after unbinding; the click
   * listener stays on its view.
   */
  @Override
  public void unbind(T target) {
    target.editText = null;
    target.takePhotoText = null;
    target.introText = null;
    target.imgPhoto = null;
    target.imgLightnting = null;
    target.layoutPhoto = null;
  }
}
