/*
 * Holds device fields that are read from AppUtils whenever a subclass is built, so
 * AppUtils.sLocationCity must not be null at that time.
 */
package com.zentaro.app.webservices.params;

import com.fendalix.base.AppUtils;

import lombok.ToString;

@ToString
public class DeviceParam {

    long cityId = AppUtils.sLocationCity.getId();
    String deviceId = AppUtils.sDeviceId;
    String deviceType = "android";
}
