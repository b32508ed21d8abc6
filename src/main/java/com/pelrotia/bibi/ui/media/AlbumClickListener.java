/*
 * Each click reads remoteId and chatType from the camera screen at that moment and builds the
 * album URL from them. AppRouter then opens ActivityAlbum for that URL with a push-in transition.
 */
package com.pelrotia.bibi.ui.media;

import android.view.View;

import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.ui.album.ActivityAlbum;

/**
 * Opens the photo album for the same chat target.
 */
class AlbumClickListener implements View.OnClickListener {
    final ActivityCamera camera;

    AlbumClickListener(ActivityCamera camera) {
        this.camera = camera;
    }

    @Override
    public void onClick(View v) {
        AppRouter.openUrlInActivityWithTransition(AppRouter.buildAlbumUrl(camera.remoteId, camera.chatType),
                ActivityAlbum.class, TransitionType.PUSH_IN);
    }
}
