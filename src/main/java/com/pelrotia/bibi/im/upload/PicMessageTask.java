/*
 * Send task for picture messages. prepareMedia uploads the source image through FileUploader
 * unless a media id is already set, and gives up after more than 3 retries. A successful upload
 * sets the media id, clears the source file and temp id and deletes the local file, but posts no
 * event. applyResponse keeps an uploaded media id and takes the packet's picture URI only when
 * none is set.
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

public class PicMessageTask extends SendMessageTask{
    private  static final int UPLOAD_RETRY_LIMIT = 3;

    RequestPacket pendingPacket=null;

    public PicMessageTask(Message message) {
        super(SendMode.SuccessionLongtime, message);
    }

    @Override
    protected void prepareMedia(Message message, RequestPacket packet) throws Exception {
        if(!TextUtils.isEmpty(message.getMediaId())){
            return;
        }

        // Uploads are tried while retryCount is 0 to 3; at 4 the task is marked finished. send
        // catches and logs the exception, then reports failure.
        if(this.retryCount > UPLOAD_RETRY_LIMIT){
            setFinished(true);
            throw new Exception("can not retry, max retry count = " + this.retryCount);
        }
        this.pendingPacket = packet;
        // Without a source file the method returns normally and no upload takes place.
        if(!TextUtils.isEmpty(message.getMediaSourceFile())){
            boolean success = uploadFile(message);
            if(!success){
                throw new Exception("image upload failed");
            }
        }

    }

    private boolean uploadFile(Message message) throws IOException {
        File f = new File(message.getMediaSourceFile());
        DebugLog.debug("start upload file"+f.getAbsolutePath());
        if(!f.exists()){
            throw new FileNotFoundException(f.getPath());
        }
        String guid = FileUploader.upload(f, 0L, message.getMsgId(), new PicUploadListener(this),message);
        DebugLog.debug("guid"+guid);
        boolean success = false;

        // A null or empty guid leaves the message and the file unchanged and returns false, which
        // prepareMedia turns into an exception.
        if (!StringUtil.isEmpty(guid)) {
            message.setMediaId(guid);
            message.setMediaSourceFile(null);
            message.setTempMediaId(null);
            FileUtils.deleteFile(f);
            success = true;
        }
        return success;
    }

    @Override
    protected void applyResponse(Message message, RequestPacket packet) {

        BibiProtoApplication.PicMessage picMessage= (BibiProtoApplication.PicMessage) MessageConvertUtil.getGenerateMsgByPacket(packet);
        // Example: after an upload set media id g1, the packet's picture URI is ignored; a message
        // with no media id takes the URI.
        if (TextUtils.isEmpty(message.getMediaId())) {
            message.setMediaId(picMessage.getPicUri());
        }
        message.setMediaSourceFile(null);
        message.setTempMediaId(null);
    }
}
