/*
 * Deletes the shared cache directory when run; UpdateCheckListener starts it on its own thread,
 * and any exception from the deletion is swallowed.
 */
package com.pelrotia.bibi.ui.main;

import com.media.core.utils.FileUtils;

class ClearCacheTask implements Runnable {
    final UpdateCheckListener owner;

    ClearCacheTask(UpdateCheckListener owner) {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        try {
            FileUtils.deleteDirectory(FileUtils.cacheDir);
        } catch (Exception e) {
            // ignored
        }
    }
}
