package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Stands in for Baidu's PoiInfo: a named place.
 */
public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;
}
