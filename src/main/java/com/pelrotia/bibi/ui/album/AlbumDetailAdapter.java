/*
 * Adapts ActivityAlbumDetail's ImageEntity list to grid cells. newView inflates
 * item_albumdetail_layout, and bindView hands each item to that view's bind method.
 */
package com.pelrotia.bibi.ui.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.core.ui.BaseListAdapter;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.ui.album.base.adapter.AlbumItemContentView;
import com.pelrotia.bibi.ui.album.base.model.ImageEntity;

class AlbumDetailAdapter extends BaseListAdapter<ImageEntity> {
    final ActivityAlbumDetail activity;

    AlbumDetailAdapter(ActivityAlbumDetail activityAlbumDetail, Context context) {
        super(context);
        this.activity = activityAlbumDetail;
    }

    @Override
    public View newView(LayoutInflater layoutInflater, int position, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.item_albumdetail_layout, viewGroup, false);
    }

    /**
     * The cast requires the root of item_albumdetail_layout to be an AlbumItemContentView; any
     * other root type throws ClassCastException here.
     */
    @Override
    public void bindView(ImageEntity item, int position, View view) {
        ((AlbumItemContentView) view).bind(item);
    }
}
