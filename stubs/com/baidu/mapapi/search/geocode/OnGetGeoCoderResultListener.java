package com.baidu.mapapi.search.geocode;

/**
 * Stands in for Baidu's OnGetGeoCoderResultListener: told of results on the main thread.
 */
public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
