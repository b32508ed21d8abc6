/*
 * Runnable that deletes the one file it was given when run, without checking whether File.delete
 * succeeded.
 */
package com.pelrotia.bibi.ui.author;

import java.io.File;

class DeleteFileTask implements Runnable {
    final ActivityVoiceLogin activity;
    final File file;

    DeleteFileTask(ActivityVoiceLogin activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void run() {
        file.delete();
    }
}
