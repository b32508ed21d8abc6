// Stand-in for the VoIP SDK's media observer com.cyvabex.cloud.zmf.ZmfObserver (not served by a registry).
package com.cyvabex.cloud.zmf;

import org.json.JSONObject;

public interface ZmfObserver {
    void handleNotification(int what, JSONObject obj);
}
