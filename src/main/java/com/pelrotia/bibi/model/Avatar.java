/*
 * Holds an avatar id and lazily builds absolute paths to its four image files, each a fixed file
 * name inside the directory that AvatarCache returns for the id. Each getter computes its path on
 * the first call and caches it. So setAvatarId must come before any getter, and a later id change
 * leaves already cached paths pointing at the old directory.
 */
package com.pelrotia.bibi.model;

import com.i.core.model.BaseType;
import com.pelrotia.bibi.system.cache.AvatarCache;

public class Avatar extends BaseType {
    private String avatarId;
    private String avatarComingAnimFile;
    private String avatarDefFile;
    private String avatarUnreadFile;
    private String avatarTappedFile;

    public String getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(String assetId) {
        this.avatarId = assetId;
    }

    public String getAvatarComingAnimFile() {
        if (avatarComingAnimFile == null) {
            avatarComingAnimFile = getFullPath("incoming_animation.png");
        }
        return avatarComingAnimFile;
    }

    public String getAvatarFileFile() {
        if (avatarDefFile == null) {
            avatarDefFile = getFullPath("default_avatar.png");
        }
        return avatarDefFile;
    }

    public String getAvatarUnreadFile() {
        if (avatarUnreadFile == null) {
            avatarUnreadFile = getFullPath("unread_avatar.png");
        }
        return avatarUnreadFile;
    }

    public String getAvatarTappedFile() {
        if (avatarTappedFile == null) {
            avatarTappedFile = getFullPath("tapped_animation.png");
        }
        return avatarTappedFile;
    }

    /**
     * Joins the directory's absolute path and the file name with '/'; a directory /x/a1 and
     * default_avatar.png give /x/a1/default_avatar.png.
     */
    private String getFullPath(String fileName) {
        return AvatarCache.getInstance().getAvatarDir(avatarId).getAbsolutePath() + "/" + fileName;
    }
}
