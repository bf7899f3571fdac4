package com.baidu.location;

/**
 * Stands in for Baidu's LocationClientOption: how LocationClient reports. The mode, coordinate type
 * and GPS switch change nothing here: the setting already holds the bd09ll point of the device.
 */
public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    int scanSpan;
    boolean isNeedAddress;

    public void setLocationMode(LocationMode locationMode) {
    }

    public void setCoorType(String coorType) {
    }

    /**
     * Milliseconds between reports while started; below 1000 it reports once per start or request.
     */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    /**
     * The city is given only when asked for.
     */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
    }
}
