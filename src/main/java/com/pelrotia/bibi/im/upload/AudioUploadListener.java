/*
 * Progress callback for audio uploads that copies each reported value into the owning task's
 * uploadProgress as an int.
 */
package com.pelrotia.bibi.im.upload;

import com.talvetra.packet.ProgressListener;

class AudioUploadListener implements ProgressListener {

    final AudioMessageTask owner;

    AudioUploadListener(AudioMessageTask owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(long l) {
        owner.uploadProgress = (int) l;
    }
}
