package com.pelrotia.bibi.system;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.app.api.ApiConfig;
import com.app.api.HttpClientManager;
import com.app.api.request.UserSession;
import com.i.api.exception.BibiHttpException;
import com.i.api.model.CheckPrivacy;
import com.i.api.request.ResponseCallback;
import com.i.api.request.msg.CheckPrivacyRequest;
import com.i.api.request.msg.ReadFileRequest;
import com.i.core.reference.ThreadPools;
import com.media.core.utils.DebugLog;
import com.media.core.utils.FileUtils;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.talvetra.model.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloads chat media into a folder per conversation. A read goes through the privacy check (which
 * gives the remaining read count and a one-time token) and /api/msg/file/read; a prefetch reads
 * /api/msg/media/&lt;guid&gt;.
 */
public class MessageMediaManager {
    private static final MessageMediaManager instance = new MessageMediaManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static MessageMediaManager getInstance() {
        return instance;
    }

    private static File getFolder(String conversationId) {
        return new File(FileUtils.cacheDir, "media/" + conversationId);
    }

    public static void deleteFolder(String conversationId) {
        FileUtils.delete(getFolder(conversationId).getAbsolutePath());
    }

    private static File getMediaFile(Message message) {
        return new File(getFolder(message.getConversationId()), message.getMsgId());
    }

    public void loadMedia(final Message message, final MediaLoadListener listener) {
        final File file = getMediaFile(message);
        if (FileUtils.exists(message.getTempMediaId()) || file.exists()) {
            if (!FileUtils.exists(message.getTempMediaId())) {
                message.setTempMediaId(file.getAbsolutePath());
            }
            listener.onMessage(message);
            return;
        }
        new CheckPrivacyRequest(message.getMediaId()).execute(new ResponseCallback<CheckPrivacy>() {
            @Override
            public void onCompleted(final CheckPrivacy data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRemainTimes(data.getRemain());
                    }
                });
                try {
                    Response response = new ReadFileRequest(data.getToken()).buildRequest();
                    if (response == null || !response.isSuccessful()) {
                        if (response != null) {
                            response.body().close();
                        }
                        throw new BibiHttpException("media read failed");
                    }
                    save(response, file, listener);
                    message.setTempMediaId(file.getAbsolutePath());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onMessage(message);
                        }
                    });
                } catch (Exception e) {
                    onFail(e);
                }
            }

            @Override
            public void onFail(final Exception e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(e);
                    }
                });
            }
        });
    }

    public void downloadIfMissing(final Message message) {
        final File file = getMediaFile(message);
        if (TextUtils.isEmpty(message.getMediaId()) || file.exists()) {
            return;
        }
        ThreadPools.getMainPool().execute(new Runnable() {
            @Override
            public void run() {
                String host = UserSession.getInstance().getHost();
                String base = !TextUtils.isEmpty(host) && host.startsWith("http") ? host : ApiConfig.url;
                try {
                    Response response = HttpClientManager.getInstance().client.newCall(new Request.Builder()
                            .url(base + "/api/msg/media/" + message.getMediaId()).build()).execute();
                    if (response.isSuccessful()) {
                        save(response, file, null);
                    } else {
                        response.body().close();
                    }
                } catch (IOException e) {
                    DebugLog.logException(e);
                }
            }
        });
    }

    /** Writes through a temporary file, so a broken download leaves no file behind. */
    private void save(Response response, File file, final MediaLoadListener listener) throws IOException {
        FileUtils.makeDirs(file.getParent());
        File tmp = File.createTempFile(file.getName() + ".dl", ".part", file.getParentFile());
        long total = response.body().contentLength();
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(tmp);
        try {
            byte[] buf = new byte[8192];
            long done = 0;
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                done += n;
                if (listener != null && total > 0) {
                    // 300 of 1000 is shown once the read count is known; the download fills the rest.
                    final float progress = 300 + 700f * done / total;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(progress);
                        }
                    });
                }
            }
        } catch (IOException e) {
            tmp.delete();
            throw e;
        } finally {
            out.close();
            in.close();
        }
        if (!tmp.renameTo(file)) {
            tmp.delete();
            throw new IOException("cannot save " + file);
        }
    }
}
