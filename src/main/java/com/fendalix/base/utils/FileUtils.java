package com.fendalix.base.utils;

import android.os.Environment;

import java.io.File;
import java.util.UUID;

public class FileUtils {

    /**
     * The directory under external storage, made if needed; null when storage is unavailable.
     */
    public static File getExtStoragePath(String dir) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) return null;
        File file = new File(Environment.getExternalStorageDirectory(), dir);
        return file.isDirectory() || file.mkdirs() ? file : null;
    }

    /**
     * ext includes its dot, e.g. ".png".
     */
    public static String getUniqueImageFileName(String prefix, String ext) {
        return prefix + "_" + UUID.randomUUID() + ext;
    }
}
