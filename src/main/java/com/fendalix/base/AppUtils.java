package com.fendalix.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;

import com.zentaro.app.db.models.City;

/**
 * Global state and the life-cycle check that drops callbacks to dead screens.
 */
public class AppUtils {
    /**
     * Replaced once the device is located; read by every DeviceParam.
     */
    public static City sLocationCity = City.getLocationDefault();
    public static String sDeviceId;

    /**
     * An Activity lives until it finishes or is destroyed, a Fragment while it is added.
     * Anything else, null included, counts as alive.
     */
    public static boolean isInLifeCycle(Object instance) {
        if (instance instanceof Activity) {
            Activity activity = (Activity) instance;
            return !activity.isFinishing()
                    && !(Build.VERSION.SDK_INT >= 17 && activity.isDestroyed());
        }
        if (instance instanceof Fragment) {
            return ((Fragment) instance).isAdded();
        }
        return true;
    }

    public static void nextView(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
