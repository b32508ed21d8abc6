/*
 * Opens ActivityAlbumDetail with a push-in transition for the folder tapped in ActivityAlbum's
 * list, passing remoteId and chatType along.
 */
package com.pelrotia.bibi.ui.album;

import android.view.View;
import android.widget.AdapterView;

import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.ui.album.base.model.AlbumFolder;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityAlbum activity;

    AlbumItemClickListener(ActivityAlbum activityAlbum) {
        this.activity = activityAlbum;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        AlbumFolder item = this.activity.adapter.getItem(position);
        // AlbumLoader.loadFolders puts the bucket id in videoCount and the bucket display name in
        // path; the id becomes a string by concatenation.
        AppRouter.openUrlInActivityWithTransition(AppRouter.buildAlbumDetailUrl("" + item.getVideoCount(), this.activity.remoteId, this.activity.chatType, item.getPath()), ActivityAlbumDetail.class, TransitionType.PUSH_IN);
    }
}
