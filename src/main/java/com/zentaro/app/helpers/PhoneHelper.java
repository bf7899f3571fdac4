package com.zentaro.app.helpers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.zentaro.app.db.daos.ConfigDao;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.utils.Type;
import com.fendalix.base.utils.log.L;

import java.util.UUID;

/**
 * The device id sent on login and register. It is chosen once (IMEI, else the WiFi MAC, else a
 * random UUID) and kept in the Config table, so it stays the same across launches.
 */
@Singleton
public class PhoneHelper {
    private static final String DEVICE_ID_KEY = "deviceId";
    // What newer systems answer instead of the real MAC address.
    private static final String HIDDEN_MAC = "02:00:00:00:00:00";

    @Inject
    TelephonyManager telephonyManager;
    @Inject
    WifiManager wifiManager;
    @Inject
    ConfigDao configDao;
    @Inject
    Context context;

    public synchronized String getDeviceId() {
        String deviceId = configDao.getValue(DEVICE_ID_KEY, "");
        if (CheckUtils.isEmpty(deviceId)) {
            deviceId = getImei();
            if (CheckUtils.isEmpty(deviceId)) {
                deviceId = getMac();
            }
            if (CheckUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
            }
            configDao.save(Type.STRING, DEVICE_ID_KEY, deviceId);
        }
        return deviceId;
    }

    private String getImei() {
        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            try {
                return telephonyManager.getDeviceId();
            } catch (SecurityException e) {
                L.w(e);
            }
        }
        return null;
    }

    private String getMac() {
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        String mac = info == null ? null : info.getMacAddress();
        return HIDDEN_MAC.equals(mac) ? null : mac;
    }
}
