/*
 * Data holder for a video, with its path, name and description and a getter and setter for each;
 * the preview activity reference is kept alongside but marked transient.
 */
package com.pelrotia.bibi.ui.media;

import com.i.core.model.BaseType;

public class VideoPreviewInfo extends BaseType {
    /**
     * Marked transient, so serialization that honors the modifier leaves the activity out of the
     * data.
     */
    final transient ActivityVideoPreview preview;
    private String videoPath;
    private String videoName;
    private String videoDesc;

    public VideoPreviewInfo(ActivityVideoPreview preview, String videoPath, String videoName, String videoDesc) {
        this.preview = preview;
        this.videoPath = videoPath;
        this.videoName = videoName;
        this.videoDesc = videoDesc;
    }

    public String getVideoPath() {
        return this.videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoName() {
        return this.videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoDesc() {
        return this.videoDesc;
    }

    public void setVideoDesc(String videoDesc) {
        this.videoDesc = videoDesc;
    }
}
