/*
 * Progress callback given to FileUploader for picture uploads; it ignores every progress value.
 */
package com.pelrotia.bibi.im.upload;

import com.talvetra.packet.ProgressListener;

class PicUploadListener implements ProgressListener {

    final PicMessageTask owner;

    PicUploadListener(PicMessageTask owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(long l) {

    }
}
