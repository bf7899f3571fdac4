package com.avos.avoscloud.im.v2.messages;

import android.graphics.BitmapFactory;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

/**
 * Stands in for LeanCloud's AVIMImageMessage: a picture file (type -2), uploaded when sent; its width
 * and height are read from the picture.
 */
public class AVIMImageMessage extends AVIMTypedMessage {
    private final AVFile file;
    private int width = -1;
    private int height = -1;

    public AVIMImageMessage(String localPath) throws IOException {
        this(new File(localPath));
    }

    public AVIMImageMessage(File localFile) throws IOException {
        this(AVFile.withAbsoluteLocalPath(localFile.getName(), localFile.getAbsolutePath()));
    }

    public AVIMImageMessage(AVFile file) {
        super(-2);
        this.file = file;
    }

    public AVFile getAVFile() {
        return file;
    }

    /**
     * Null until the file is uploaded.
     */
    public String getFileUrl() {
        return file.getUrl();
    }

    public int getWidth() {
        measure();
        return width;
    }

    public int getHeight() {
        measure();
        return height;
    }

    private void measure() {
        if (width < 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try {
                byte[] data = file.getData();
                BitmapFactory.decodeByteArray(data, 0, data.length, options);
            } catch (AVException e) {
                // unreadable: no size
            }
            width = Math.max(0, options.outWidth);
            height = Math.max(0, options.outHeight);
        }
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.put("_lcfile", new JSONObject().putOpt("url", getFileUrl())
                .put("metaData", new JSONObject().put("width", getWidth()).put("height", getHeight())));
    }
}
