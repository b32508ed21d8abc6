/*
 * Streams a file from a given offset as a raw POST body and returns the guid the server assigns.
 * The URL carries the message id, offset, content type and file name. The session token goes in a
 * header when set, and progress is reported after each written chunk.
 */
package com.talvetra.packet;

import com.app.api.request.UserSession;
import com.talvetra.model.Message;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Uploads a chat media file to the API host (POST /api/msg/media/upload, the file bytes from
 * offset as the body) and returns the media guid the server gives for it ({"guid": "..."}).
 */
public class FileUploader {

    public static String upload(File file, long offset, String msgId, ProgressListener listener, Message message) throws IOException {
        // The message id and file name are URL-encoded, while the offset and content type go in as
        // they are.
        String url = UserSession.getInstance().getHost() + "/api/msg/media/upload?msgid=" + URLEncoder.encode(msgId, "UTF-8")
                + "&offset=" + offset + "&type=" + message.getContentType() + "&name=" + URLEncoder.encode(file.getName(), "UTF-8");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            if (UserSession.getInstance().getToken() != null) {
                conn.setRequestProperty("session", UserSession.getInstance().getToken());
            }
            // Fixed-length streaming declares the exact byte count up front and avoids buffering
            // the body; an offset past the end gives a length of 0.
            conn.setFixedLengthStreamingMode(Math.max(0, file.length() - offset));
            InputStream in = new FileInputStream(file);
            try {
                OutputStream out = conn.getOutputStream();
                in.skip(offset);
                byte[] buf = new byte[8192];
                long sent = offset;
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    sent += n;
                    if (listener != null) {
                        // Progress is a percentage of the whole file, with the offset counted as
                        // already sent. Example: resuming at 400 of 20000 bytes, the first
                        // 8192-byte chunk gives (400+8192)*100/20000 = 42. Math.max(1, …) avoids
                        // dividing by zero for an empty file.
                        listener.onProgress(sent * 100 / Math.max(1, file.length()));
                    }
                }
                out.close();
            } finally {
                in.close();
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream rin = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = rin.read(buf)) > 0) {
                body.write(buf, 0, n);
            }
            rin.close();
            // optString with a null fallback gives null when there is no guid. Unparseable JSON is
            // caught below and also gives null, and a non-200 status gives null before the body is
            // read. Network errors propagate as IOException.
            return new JSONObject(body.toString("UTF-8")).optString("guid", null);
        } catch (org.json.JSONException e) {
            return null;
        } finally {
            conn.disconnect();
        }
    }
}
