/*
 * Static helpers that parse numeric strings with a fallback of zero, and close resources without
 * throwing.
 */
package com.fendalix.base.utils;

import android.support.annotation.Nullable;

import com.fendalix.base.utils.log.L;

import java.io.Closeable;

public class Utils {

    /**
     * Input that fails to parse returns 0 and is logged. This covers null, "12a" and values
     * outside the long range, so a stored 0 cannot be told apart from bad input.
     */
    public static long getLong(String string) {
        long value = 0;
        try {
            value = Long.valueOf(string);
        } catch (NumberFormatException ignore) {
            L.i(ignore);
        }
        return value;
    }

    public static int getInteger(String string) {
        int value = 0;
        // Strings that CheckUtils.isEmpty accepts return 0 without a parse attempt. "3000000000"
        // overflows int and also returns 0.
        if (!CheckUtils.isEmpty(string)) {
            try {
                value = Integer.valueOf(string);
            } catch (NumberFormatException ignore) {
                L.i(ignore);
            }
        }
        return value;
    }

    /**
     * Closes {@code closeable}, ignoring any exceptions. Does nothing if {@code closeable} is
     * null.
     */
    public static void closeSilently(@Nullable Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable ignored) {
            // do nothing
        }
    }
}
