package com.baidu.location;

/**
 * Stands in for Baidu's BDLocationListener: told of each location on the main thread.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
