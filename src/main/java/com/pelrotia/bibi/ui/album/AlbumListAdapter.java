/*
 * Adapts ActivityAlbum's AlbumFolder list to list rows. newView inflates item_albumfloder_layout,
 * and bindView passes each folder to that row's bind method.
 */
package com.pelrotia.bibi.ui.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.core.ui.BaseListAdapter;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.ui.album.base.adapter.AlbumItemView;
import com.pelrotia.bibi.ui.album.base.model.AlbumFolder;

class AlbumListAdapter extends BaseListAdapter<AlbumFolder> {
    final ActivityAlbum activity;

    AlbumListAdapter(ActivityAlbum activityAlbum, Context context) {
        super(context);
        this.activity = activityAlbum;
    }

    @Override
    public View newView(LayoutInflater layoutInflater, int position, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.item_albumfloder_layout, viewGroup, false);
    }

    /**
     * The cast requires the root of item_albumfloder_layout to be an AlbumItemView; otherwise
     * ClassCastException is thrown.
     */
    @Override
    public void bindView(AlbumFolder folder, int position, View view) {
        ((AlbumItemView) view).bind(folder);
    }
}
