package com.baidu.mapapi.map;

/**
 * Stands in for Baidu's BitmapDescriptor: a marker's picture, a drawable resource.
 */
public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
