/*
 * Butter Knife binder for a recommend-user row. It finds five required views in the source, casts
 * the name, description, group-letter text and checkbox image into their typed fields, and stores
 * the divider as a plain View. unbind nulls all five.
 */
package com.pelrotia.bibi.ui.addfriend;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ItemViewSelectRecommendUser$$ViewBinder<T extends ItemViewSelectRecommendUser> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_tvview_user_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.item_tvview_user_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.item_tvview_user_desc, "field 'textDesc'");
    target.textDesc = finder.castView(view, R.id.item_tvview_user_desc, "field 'textDesc'");
    view = finder.findRequiredView(source, R.id.item_tvview_pinyin, "field 'textPinyin'");
    target.textPinyin = finder.castView(view, R.id.item_tvview_pinyin, "field 'textPinyin'");
    // ckRecommend is cast to the field's ImageView type, because the row shows its check state by
    // swapping this image.
    view = finder.findRequiredView(source, R.id.item_ckview_recommend, "field 'ckRecommend'");
    target.ckRecommend = finder.castView(view, R.id.item_ckview_recommend, "field 'ckRecommend'");
    view = finder.findRequiredView(source, R.id.item_line, "field 'viewLine'");
    target.viewLine = view;
  }

  @Override public void unbind(T target) {
    target.textName = null;
    target.textDesc = null;
    target.textPinyin = null;
    target.ckRecommend = null;
    target.viewLine = null;
  }
}
