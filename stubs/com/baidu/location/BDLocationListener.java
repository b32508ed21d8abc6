// Stand-in for Baidu location's com.baidu.location.BDLocationListener (not served by a registry).
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
