/*
 * Keeps the list of sync marks in memory and mirrors it to a JSON file at a fixed path. The
 * constructor loads the file through Gson using an ArrayList<SyncMark> type. updateMark changes
 * only memory, so callers call save() afterwards, while setMarks saves at once.
 */
package com.talvetra.imjson.client.sync;

import com.google.gson.internal.$Gson$Types;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.SyncDataPacket.SyncMark;
import com.media.core.utils.FileUtils;
import com.media.core.utils.JsonUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 同步本地缓存
 */
public class SyncMarkStore {

    /**
     * 超时时间（毫秒）
     */
    public static final int TIMEOUT_MILLIS = 15000;
    Type listType;
    /**
     * 缓存文件
     */
    private File file = null;
    /**
     * 缓存路径
     */
    private String path = null;
    /**
     * Mark列表
     */
    private List<SyncMark> marks = null;

    /**
     * 构造函数
     *
     * @param path 缓存路径
     */
    public SyncMarkStore(String path) {
        this.path = path;
        String syncMarkStr = FileUtils.read(this.path);
        listType = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, SyncMark.class);
        marks = (List<SyncMark>) JsonUtils.getInstance().fromJson(syncMarkStr, listType);
        // When parsing yields null, start from an empty list so updateMark and save have a list to
        // work on.
        if (marks == null) {
            marks = new ArrayList<SyncMark>();
        }
    }

    /**
     * 获取缓存路径
     *
     * @return 缓存路径
     */
    public String getPath() {
        return path;
    }

    /**
     * 获取Mark列表
     *
     * @return Mark列表
     */
    public List<SyncMark> getMarks() {
        // Returns the live list, so changes made through it reach the next save().
        return marks;
    }

    public void setMarks(List<SyncMark> marks) {
        this.marks = marks;
        save();
    }

    /**
     * 更新同步信息
     * 1.如果列表中存在相同targetId和classified的Mark，则用新的替换它
     * 2.新的Mark加到列表末尾
     *
     * @param sync 同步对象
     */
    public void updateMark(SyncMark sync) {
        boolean isExisted = false;
        int index = 0;
        for (SyncMark mark : marks) {
            // A mark matches on target id plus classified. The matched mark is removed and the new
            // one appended, so it moves to the end: [A, B] updated with A' becomes [B, A'].
            if (sync.getTargetId().equals(mark.getTargetId()) && sync.getClassified() == mark.getClassified()) {
                isExisted = true;
                break;
            }
            index++;
        }
        if (isExisted) {
            marks.remove(index);
        }
        marks.add(sync);
    }

    /**
     * 保存缓存文件
     */
    public void save() {
        try {
            // A copy is written: another sync may update the marks meanwhile.
            FileUtils.write(path, (Object) JsonUtils.getInstance().toJson(new ArrayList<SyncMark>(marks)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
