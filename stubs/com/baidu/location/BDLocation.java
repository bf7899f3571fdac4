package com.baidu.location;

/**
 * Stands in for Baidu's BDLocation: a located point (bd09ll) and its city.
 */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String city;

    BDLocation(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Null unless the address was asked for (LocationClientOption.setIsNeedAddress).
     */
    public String getCity() {
        return city;
    }
}
