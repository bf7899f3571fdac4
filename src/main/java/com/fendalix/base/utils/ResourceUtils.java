/*
 * Reads a dimension resource as a whole pixel size for the context's screen.
 */
package com.fendalix.base.utils;

import android.content.Context;

public class ResourceUtils {

    public static int getDimen(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }
}
