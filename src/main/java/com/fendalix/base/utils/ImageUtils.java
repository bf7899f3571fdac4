package com.fendalix.base.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.provider.MediaStore;

public class ImageUtils {
    /**
     * The longer side of an IM thumbnail, in pixels.
     */
    private static final int THUMBNAIL_MAX_SIDE = 240;

    /**
     * A local path becomes a file:// uri; uris pass unchanged, so applying it twice is harmless.
     */
    public static String getImageLoaderPath(String path) {
        return path != null && path.startsWith("/") ? "file://" + path : path;
    }

    /**
     * The file path behind a file or media content uri; null when there is none.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) return null;
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Reads only the bounds; an unreadable file gives negative sizes.
     */
    public static Point getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new Point(options.outWidth, options.outHeight);
    }

    /**
     * Scales to a longer side of THUMBNAIL_MAX_SIDE; an unknown size gives 0 x 0.
     */
    public static Point getFitThumbnailSize(int width, int height) {
        if (width <= 0 || height <= 0) return new Point(0, 0);
        float scale = (float) THUMBNAIL_MAX_SIDE / Math.max(width, height);
        return new Point(Math.round(width * scale), Math.round(height * scale));
    }
}
