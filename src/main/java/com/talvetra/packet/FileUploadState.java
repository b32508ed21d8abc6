/*
 * A record with public fields holding a file upload's token, target, progress, retry count and
 * data.
 */
package com.talvetra.packet;

import java.io.File;

public class FileUploadState {
    public String token;
    public String url;
    public File file;
    public long length;
    public long offset;
    public int retryCount;
    public String checksum;
    public String fileName;
    public byte[] data;

    public void reset() {
        // file must be set first; length is read again from disk.
        length = file.length();
        offset = 0;
        retryCount = 0;
    }
}
