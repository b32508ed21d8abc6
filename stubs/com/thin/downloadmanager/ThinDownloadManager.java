// Stand-in for ThinDownloadManager's com.thin.downloadmanager.ThinDownloadManager (not served by a registry):
// downloads each request's URL to its file on its own thread; progress and outcome reach the listener on the main thread.
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ThinDownloadManager {
    public static final int ERROR_UNHANDLED_HTTP_CODE = 1002;
    public static final int ERROR_HTTP_DATA_ERROR = 1004;

    private static int nextId = 1;
    private final Handler main = new Handler(Looper.getMainLooper());

    public int add(final DownloadRequest request) {
        synchronized (ThinDownloadManager.class) {
            request.id = nextId++;
        }
        // A new thread for each request, with no cap; ThinDownloadManager instead queues requests
        // to a fixed pool of dispatcher threads.
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(request);
            }
        }, "ThinDownload-" + request.id).start();
        return request.id;
    }

    private void download(final DownloadRequest request) {
        final int id = request.id;
        HttpURLConnection conn = null;
        File file = new File(request.destinationUri.getPath());
        try {
            // One attempt, with no timeout set and no retry, whereas the library gives each
            // request a retry policy.
            conn = (HttpURLConnection) new URL(request.uri.toString()).openConnection();
            final int code = conn.getResponseCode();
            if (code / 100 != 2) {
                fail(request, ERROR_UNHANDLED_HTTP_CODE, "Unhandled HTTP response:" + code + " message:" + conn.getResponseMessage());
                return;
            }
            final long total = conn.getContentLength();
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[8192];
                long done = 0;
                int lastProgress = -1;
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    done += n;
                    final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        final long downloaded = done;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (request.listener != null) {
                                    request.listener.onProgress(id, total, downloaded, progress);
                                }
                            }
                        });
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (request.listener != null) {
                        request.listener.onDownloadComplete(id);
                    }
                }
            });
        } catch (final IOException e) {
            file.delete();
            fail(request, ERROR_HTTP_DATA_ERROR, String.valueOf(e));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void fail(final DownloadRequest request, final int code, final String message) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (request.listener != null) {
                    request.listener.onDownloadFailed(request.id, code, message);
                }
            }
        });
    }
}
