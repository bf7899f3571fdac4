/*
 * Holds the string key used to look up a forced-update version code setting.
 */
package com.zentaro.app.utils;

public interface UmengConfigs {

    String FORCE_UPDATE_VERSION_CODE = "ForceUpdateVersionCode";

}
