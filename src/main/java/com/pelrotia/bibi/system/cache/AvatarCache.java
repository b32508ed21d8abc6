package com.pelrotia.bibi.system.cache;

import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.model.Avatar;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Avatar packs by id. Each pack's image files live in its own directory; an id whose directory
 * exists is available even before it is put here.
 */
public class AvatarCache {
    private static final AvatarCache instance = new AvatarCache();
    private final ConcurrentHashMap<String, Avatar> avatars = new ConcurrentHashMap<>();

    public static AvatarCache getInstance() {
        return instance;
    }

    private AvatarCache() {
    }

    public File getAvatarDir(String avatarId) {
        return new File(new File(BApplication.getAppContext().getFilesDir(), "avatars"), String.valueOf(avatarId));
    }

    public boolean contains(String avatarId) {
        return avatars.containsKey(avatarId) || getAvatarDir(avatarId).isDirectory();
    }

    public void put(Avatar avatar) {
        avatars.put(avatar.getAvatarId(), avatar);
    }

    public Avatar getAvatar(String avatarId) {
        Avatar avatar = avatars.get(avatarId);
        if (avatar == null && getAvatarDir(avatarId).isDirectory()) {
            avatar = new Avatar();
            avatar.setAvatarId(avatarId);
            avatars.put(avatarId, avatar);
        }
        return avatar;
    }
}
