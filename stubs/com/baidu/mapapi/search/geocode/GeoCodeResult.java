package com.baidu.mapapi.search.geocode;

/**
 * Stands in for Baidu's GeoCodeResult (address to point); the app only asks the other way round.
 */
public class GeoCodeResult {
}
