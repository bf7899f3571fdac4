package com.avos.avoscloud;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * Stands in for LeanCloud's AVFile: save() "uploads" the bytes into a local folder (avoscloud under
 * java.io.tmpdir, which is the app's cache folder on a device) and the file then answers a file:// URL.
 */
public class AVFile {
    private static final File STORE = new File(System.getProperty("java.io.tmpdir"), "avoscloud");

    private final String name;
    private byte[] data;
    private String localPath;
    private File saved;

    public AVFile(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }

    public static AVFile withAbsoluteLocalPath(String name, String absoluteLocalPath) throws FileNotFoundException {
        if (!new File(absoluteLocalPath).isFile()) {
            throw new FileNotFoundException(absoluteLocalPath);
        }
        AVFile file = new AVFile(name, null);
        file.localPath = absoluteLocalPath;
        return file;
    }

    /**
     * The content: the bytes given, or those of the local file it was made from.
     */
    public byte[] getData() throws AVException {
        if (data == null) {
            try (RandomAccessFile in = new RandomAccessFile(localPath, "r")) {
                byte[] bytes = new byte[(int) in.length()];
                in.readFully(bytes);
                data = bytes;
            } catch (IOException e) {
                throw new AVException(e);
            }
        }
        return data;
    }

    /**
     * Synchronous, as the real one.
     */
    public void save() throws AVException {
        byte[] bytes = getData();
        STORE.mkdirs();
        File file = new File(STORE, UUID.randomUUID().toString().replace("-", "") + "_" + name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            throw new AVException(e);
        }
        saved = file;
    }

    /**
     * Null until saved.
     */
    public String getUrl() {
        return saved == null ? null : Uri.fromFile(saved).toString();
    }

    /**
     * A picture made from the saved one: fitted inside w x h when scaleToFit, else cropped to w x h.
     * Null when the file is not saved or is no picture.
     */
    public String getThumbnailUrl(boolean scaleToFit, int width, int height) {
        if (saved == null || width <= 0 || height <= 0) {
            return null;
        }
        File file = new File(STORE, saved.getName() + "_" + (scaleToFit ? "fit" : "crop") + width + "x" + height + ".png");
        if (!file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
            if (bitmap == null) {
                return null;
            }
            Bitmap thumbnail;
            if (scaleToFit) {
                float scale = Math.min(1f, Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight()));
                thumbnail = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            } else {
                thumbnail = ThumbnailUtils.extractThumbnail(bitmap, width, height);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                thumbnail.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                return null;
            }
        }
        return Uri.fromFile(file).toString();
    }
}
