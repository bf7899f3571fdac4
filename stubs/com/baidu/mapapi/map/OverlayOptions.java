package com.baidu.mapapi.map;

/**
 * Stands in for Baidu's OverlayOptions: what BaiduMap.addOverlay makes an overlay from.
 */
public abstract class OverlayOptions {
    abstract Overlay create();
}
