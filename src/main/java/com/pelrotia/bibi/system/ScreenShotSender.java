/*
 * Eager singleton that hands a new ScreenShotSendTask to ThreadPools' main pool on each call, so
 * the caller does not wait for the load and send.
 */
package com.pelrotia.bibi.system;

import com.i.core.reference.ThreadPools;

/**
 * 屏幕截屏图片点信息立即上传
 *
 */
public class ScreenShotSender {

    private static ScreenShotSender INSTANCE = new ScreenShotSender();

    public static ScreenShotSender getInstance() {
        return INSTANCE;
    }

    private ScreenShotSender() {

    }

    /**
     * 发送数据库缓存的屏幕截图事件
     */
    public void sendScreenShotMessages() {
        ThreadPools.getMainPool().execute(new ScreenShotSendTask(this));
    }

}
