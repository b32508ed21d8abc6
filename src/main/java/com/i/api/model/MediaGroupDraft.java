/*
 * Draft record of a media file addressed to user and group ids. The constructor gives each draft a
 * generated primary-key id, publishDate defaults to creation time, and status takes the STATUS_
 * constants. getType derives the media kind from filePath.
 */
package com.i.api.model;

import com.i.core.data.DBColumn;
import com.i.core.model.BaseType;

import java.util.Date;
import java.util.Random;

public class MediaGroupDraft extends BaseType {

    /**
     * Values stored in status. A fresh draft holds 0, which matches none of these until setStatus
     * is called.
     */
    public static final int STATUS_SENDING = 1;
    public static final int STATUS_FAILED = 2;
    public static final int STATUS_SUCCESS = 3;

    public static final String KEY_FROM_PIC_CAM = "KEY_FROM_PIC_CAM";
    public static final String KEY_FROM_PIC_ALBUM = "KEY_FROM_PIC_ALBUM";
    public static final String KEY_FROM_VIDEO = "KEY_FROM_VIDEO";

    /**
     * Strings start empty rather than null, so getType and toString work on a new draft.
     */
    private String filePath="";

    private String duration="";

    private String from="";

    private String uids="";

    private String gids="";

    @DBColumn
    private int status;
    public String getGids() {
        return gids;
    }

    public void setGids(String gids) {
        this.gids = gids;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    private int selectCount;
    private String selectsName;

    public String getSelectsName() {
        return selectsName;
    }

    public void setSelectsName(String selectsName) {
        this.selectsName = selectsName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }



    /**
     * Primary key column, filled by the constructor; because it is declared notNull, setId should
     * not be given null.
     */
    @DBColumn(primary = true,notNull = true)
    private String id;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;

    }

    public String getUids() {
        return uids;
    }

    public void setUids(String uids) {
        this.uids = uids;
    }

    /**
     * Concatenates a prefix, the current epoch milliseconds and a random long, which may be
     * negative; for example, millis 1000 and long -5 give MediaGroupDraft1000-5.
     */
    private String generateId(){
        return "MediaGroupDraft"+System.currentTimeMillis()+new Random().nextLong();
    }



    /**
     * Case-sensitive substring test: a.jpg gives image and b.mp4 gives video, while C.JPG or an
     * empty path gives the empty string. A path containing both extensions yields image because
     * .jpg is checked first.
     */
    public String getType(){
        String type = "";
        if (filePath.indexOf(".jpg") > -1)
            type = "image";
        else if (filePath.indexOf(".mp4") > -1)
            type = "video";
        return type;
    }

    @DBColumn(type= DBColumn.Type.DATE)
    private Date publishDate=new Date();

    public Date getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(Date publishDate) {
        this.publishDate = publishDate;
    }

    public MediaGroupDraft(){
        id=generateId();
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "id:"+id+
                " filePath:"+filePath+
                " from:"+from+
                " uids:"+uids;
    }
}
