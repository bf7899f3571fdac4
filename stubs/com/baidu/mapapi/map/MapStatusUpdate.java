package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stands in for Baidu's MapStatusUpdate: a new centre and/or zoom.
 */
public class MapStatusUpdate {
    final LatLng target;
    /**
     * NaN keeps the zoom.
     */
    final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
