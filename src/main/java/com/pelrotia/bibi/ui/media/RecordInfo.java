package com.pelrotia.bibi.ui.media;

/**
 * Holds the file path, thumbnail path and duration of one recording, together with the
 * AudioRecorderView that made it. The constructor sets all four; only the view reference is fixed
 * after that.
 */
public class RecordInfo {
    final AudioRecorderView recorderView;
    private String filePath;
    private String thumbPath;
    private int duration;
    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }
    public int getDuration() {
        return duration;
    }
    public void setDuration(int duration) {
        this.duration = duration;
    }
    public RecordInfo(AudioRecorderView recorderView, String filePath, String thumbPath, int duration){
        this.recorderView = recorderView;
        this.filePath = filePath;
        this.thumbPath = thumbPath;
        this.duration = duration;
    }
}
