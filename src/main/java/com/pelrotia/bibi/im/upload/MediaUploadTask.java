/*
 * A SendMessageTask in SuccessionLongtime mode. prepareMedia gives the message a media id by
 * uploading its source file. applyResponse reads the video message back from the response packet.
 * Because a stored media id makes prepareMedia return at once, an upload done on an earlier
 * attempt is not repeated.
 */
package com.pelrotia.bibi.im.upload;

import android.text.TextUtils;

import com.media.core.utils.StringUtil;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication;
import com.talvetra.bibi.remoting.protocol.MessageConvertUtil;
import com.talvetra.imjson.client.packet.RequestPacket;
import com.talvetra.model.Message;
import com.talvetra.packet.FileUploader;
import com.talvetra.packet.SendMode;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Uploads the recorded video, then sends the video message.
 */
public class MediaUploadTask extends SendMessageTask {
    /**
     * retryCount may reach this value; only a larger count stops the task.
     */
    private static final int UPLOAD_RETRY_LIMIT = 3;

    public MediaUploadTask(Message message) {
        super(SendMode.SuccessionLongtime, message);
    }

    @Override
    protected void prepareMedia(Message message, RequestPacket packet) throws Exception {
        // There is nothing to upload when the message already has a media id, such as one from a
        // previous attempt, or when it has no source file.
        if (!TextUtils.isEmpty(message.getMediaId()) || TextUtils.isEmpty(message.getMediaSourceFile())) {
            return;
        }
        // With a limit of 3, counts 0 to 3 still upload. At 4 the task is marked finished before
        // the exception, so it is not retried again.
        if (this.retryCount > UPLOAD_RETRY_LIMIT) {
            setFinished(true);
            throw new Exception("can not retry, max retry count = " + this.retryCount);
        }
        File f = new File(message.getMediaSourceFile());
        if (!f.exists()) {
            throw new FileNotFoundException(f.getPath());
        }
        // An empty id from the uploader counts as a failed upload.
        String guid = FileUploader.upload(f, 0L, message.getMsgId(), new PicUploadListener(null), message);
        if (StringUtil.isEmpty(guid)) {
            throw new Exception("video upload failed");
        }
        // Storing the id here is what makes a later attempt skip the upload at the first check.
        message.setMediaId(guid);
    }

    @Override
    protected void applyResponse(Message message, RequestPacket packet) {
        BibiProtoApplication.VideoMessage videoMessage = (BibiProtoApplication.VideoMessage) MessageConvertUtil.getGenerateMsgByPacket(packet);
        // An id from the upload is kept. Only a message without one takes the video URI from the
        // server's reply.
        if (TextUtils.isEmpty(message.getMediaId())) {
            message.setMediaId(videoMessage.getVideoUri());
        }
        message.setTempMediaId(null);
    }
}
