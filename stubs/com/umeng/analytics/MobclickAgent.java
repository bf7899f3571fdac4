package com.umeng.analytics;

import android.content.Context;

/**
 * Stands in for Umeng's MobclickAgent: usage statistics are not collected here, so it records nothing.
 * The online configuration is local: the strings in SharedPreferences "stubs_online_config".
 */
public class MobclickAgent {
    public static final String ONLINE_CONFIG = "stubs_online_config";

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    /**
     * Nothing to fetch: the values are already on the device.
     */
    public static void updateOnlineConfig(Context context) {
    }

    /**
     * "" when not set, as the real one.
     */
    public static String getConfigParams(Context context, String key) {
        return context.getSharedPreferences(ONLINE_CONFIG, Context.MODE_PRIVATE).getString(key, "");
    }
}
