/*
 * Send task for audio messages that uploads the recorded file before the packet goes out.
 * SendMessageTask.send calls prepareMedia, which does nothing once a media id exists and otherwise
 * gives up after more than 3 retries. A successful FileUploader upload stores the returned id as
 * the media id, deletes the local file and posts the message on EventBus. applyResponse then sets
 * the media id to the packet's audio URI and clears the source file and temp id.
 */
package com.pelrotia.bibi.im.upload;

import android.text.TextUtils;

import com.media.core.utils.DebugLog;
import com.media.core.utils.FileUtils;
import com.media.core.utils.StringUtil;
import com.talvetra.imjson.client.packet.RequestPacket;
import com.talvetra.packet.FileUploader;
import com.talvetra.packet.SendMode;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication;
import com.talvetra.bibi.remoting.protocol.MessageConvertUtil;
import com.talvetra.model.Message;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import de.greenrobot.event.EventBus;

public class AudioMessageTask extends SendMessageTask {

    private static final int UPLOAD_RETRY_LIMIT = 3;

    RequestPacket pendingPacket;
    /**
     * Latest progress reported by AudioUploadListener, narrowed from long to int.
     */
    int uploadProgress;

    public AudioMessageTask(Message message) {
        super(SendMode.SuccessionLongtime, message);
        pendingPacket = null;
    }

    @Override
    protected void prepareMedia(Message message, RequestPacket packet) throws Exception {
        if (!TextUtils.isEmpty(message.getMediaId())) {
            return;
        }
        // retryCount is shared with the base resend loop, so uploads are tried while it is 0 to 3.
        // At 4 the task is marked finished, which makes complete fail it instead of resending.
        if (retryCount > UPLOAD_RETRY_LIMIT) {
            setFinished(true);
            throw new Exception("can not retry, max retry count = " + retryCount);
        }
        pendingPacket = packet;
        // With no media id and no source file, nothing is uploaded and no error is raised, so send
        // goes on to build the packet.
        if (!TextUtils.isEmpty(message.getMediaSourceFile())) {
            boolean success = uploadFile(message);
            if (!success) {
                throw new Exception("image upload failed");
            }
        }
    }

    @Override
    protected void applyResponse(Message message, RequestPacket packet) {
        BibiProtoApplication.AudioMessage audioMessage = (BibiProtoApplication.AudioMessage) MessageConvertUtil.getGenerateMsgByPacket(packet);
        message.setMediaId(audioMessage.getAudioUri());
        message.setMediaSourceFile(null);
        message.setTempMediaId(null);
    }

    private boolean uploadFile(Message message) throws IOException {
        File file = new File(message.getMediaSourceFile());
        DebugLog.debug("start upload file" + file.getAbsolutePath());
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        }
        String guid = FileUploader.upload(file, 0L, message.getMsgId(), new AudioUploadListener(this), message);

        boolean success = false;

        // A null or empty guid returns false and keeps the local file for another attempt.
        if (!StringUtil.isEmpty(guid)) {
            message.setMediaId(guid);
            FileUtils.deleteFile(file);
            EventBus.getDefault().post(getMessage());
            success = true;
        }
        return success;
    }
}
