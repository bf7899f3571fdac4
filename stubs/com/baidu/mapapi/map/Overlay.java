package com.baidu.mapapi.map;

/**
 * Stands in for Baidu's Overlay: something drawn on a map, above those of lower zIndex.
 */
public abstract class Overlay {
    BaiduMap map;
    int zIndex;
}
