/*
 * Reads a preview screen's state from the query parameters of the launching intent's data URI.
 * These are the filter flip and index, the video and image paths, the source, chat type, remote id
 * and sticker text, plus a media draft sent as JSON.
 */
package com.pelrotia.bibi.ui.media;

import android.net.Uri;
import android.text.TextUtils;

import com.i.api.model.MediaGroupDraft;
import com.media.core.utils.JsonUtils;

public class ActivitySumImagePreview extends ActivityImagePreview{

    String filterFlip;
    String videoPath;
    MediaGroupDraft mediaDraft;

    @Override
    public void injectQueryParams() {
        if (getIntent() != null && getIntent().getData() != null) {
            Uri deepLinkUri = getIntent().getData();
            filterFlip = deepLinkUri.getQueryParameter("KEY_FILTER_FLIP");
            String index = deepLinkUri.getQueryParameter("KEY_FILTER_INDEX");
            // filterIndex keeps its previous value when the parameter is absent or empty; a
            // non-numeric value makes parseInt throw.
            if (!TextUtils.isEmpty(index)) {
                filterIndex = Integer.parseInt(index);
            }
            videoPath = deepLinkUri.getQueryParameter("KEY_VIDEO_PATH");
            imagePath = deepLinkUri.getQueryParameter("KEY_IMAGE_PATH");
            fromSource = deepLinkUri.getQueryParameter("KEY_FROM_PIC_ALBUM");
            chatType = deepLinkUri.getQueryParameter("KEY_CHAT_TYPE");
            remoteId = deepLinkUri.getQueryParameter("KEY_REMOTE_ID");
            stickerText = deepLinkUri.getQueryParameter("KEY_STICKER_TEXT");
            String draft = deepLinkUri.getQueryParameter("KEY_MEDIA_DRAFT");
            // The draft is decoded with JsonUtils only when present, so mediaDraft otherwise stays
            // null.
            if (!TextUtils.isEmpty(draft)){
                mediaDraft = JsonUtils.getInstance().fromJson(draft, MediaGroupDraft.class);
            }
        }
    }
}
