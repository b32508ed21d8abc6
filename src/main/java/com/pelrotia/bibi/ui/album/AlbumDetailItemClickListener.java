/*
 * Handles taps in ActivityAlbumDetail's grid. It fetches the tapped ImageEntity from the
 * activity's adapter. If that image's file still exists, it opens ActivityImagePreview with an
 * image-edit URL built from the path, the KEY_FROM_PIC_ALBUM tag, chatType and remoteId.
 */
package com.pelrotia.bibi.ui.album;

import android.view.View;
import android.widget.AdapterView;

import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.ui.album.base.model.ImageEntity;
import com.pelrotia.bibi.ui.media.ActivityImagePreview;

import java.io.File;

class AlbumDetailItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityAlbumDetail activity;

    AlbumDetailItemClickListener(ActivityAlbumDetail activityAlbum) {
        this.activity = activityAlbum;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ImageEntity imageEntity = (ImageEntity) this.activity.adapter.getItem(position);
        File imageFile = new File(imageEntity.getPath());
        // A MediaStore row can outlive its file, so a missing file gets a toast instead of a
        // preview.
        if (imageFile.exists()) {
            AppRouter.openUrlInActivityWithTransition(AppRouter.buildImageEditForChatUrl(imageEntity.getPath(), "KEY_FROM_PIC_ALBUM", this.activity.chatType, this.activity.remoteId), ActivityImagePreview.class, TransitionType.PUSH_IN);
        } else {
            ToastManager.getInstance().show("文件不存在");
        }
    }
}
