package com.baidu.mapapi.map;

/**
 * Stands in for Baidu's BitmapDescriptorFactory.
 */
public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
