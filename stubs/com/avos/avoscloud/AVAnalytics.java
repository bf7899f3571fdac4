package com.avos.avoscloud;

import android.app.Activity;

/**
 * Stands in for LeanCloud's AVAnalytics: usage statistics are not collected here, so it records nothing.
 */
public class AVAnalytics {
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onFragmentStart(String pageName) {
    }

    public static void onFragmentEnd(String pageName) {
    }
}
