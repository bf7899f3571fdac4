/*
 * Turns pictures into stored files. An image picked by Uri is uploaded to AVOS cloud storage as an
 * AVFile, and a bitmap is written as a PNG either to external storage or uploaded straight from
 * memory. saveCroppedPicture uploads on the injected LojaAsync and reports through PictureEvent;
 * for portraits it also records the new URL on the server and on the local User row.
 * savePicture(Uri) does not upload; it only wraps the local file and passes it on through
 * PictureBeforeSaveEvent. One instance exists per Context.
 */
package com.zentaro.app.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.avos.avoscloud.AVFile;
import com.google.inject.Inject;
import com.zentaro.app.db.daos.UserDao;
import com.zentaro.app.db.models.User;
import com.zentaro.app.events.PictureBeforeSaveEvent;
import com.zentaro.app.helpers.objs.PictureUsage;
import com.zentaro.app.webservices.AccountService;
import com.zentaro.app.webservices.params.PortraitParam;
import com.fendalix.base.Configs;
import com.fendalix.base.Constants;
import com.fendalix.base.db.LojaHelper;
import com.fendalix.base.event.events.PictureEvent;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.InjectWebService;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.utils.FileUtils;
import com.fendalix.base.utils.ImageUtils;
import com.fendalix.base.utils.log.L;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import roboguice.inject.ContextSingleton;

@ContextSingleton
public class FileHelper
        extends LojaHelper {

    @Inject Context context;
    @Inject UserDao userDao;
    @InjectWebService AccountService accountService;
    /**
     * Runs the upload in saveCroppedPicture, configured with isShowCover set.
     */
    @InjectAsync(isShowCover = true)LojaAsync<AVFile> postPictureAsync;

    public void saveCroppedPicture(final PictureUsage usage, final Uri uri) {
        if (uri != null) {
            postPictureAsync.execute(new LojaTask<AVFile>() {
                @Override
                protected AVFile onExecute() throws Exception {
                    // Stays null when the Uri has no resolvable path; onSuccess then fires
                    // PictureEvent with a null file.
                    AVFile file = null;

                    String imagePath = ImageUtils.getPath(context, uri);
                    if (!CheckUtils.isEmpty(imagePath)) {
                        // The last path segment becomes the remote file name, e.g.
                        // "/sdcard/DCIM/a.jpg" gives "a.jpg".
                        String[] strings = imagePath.split(File.separator);

                        file = AVFile.withAbsoluteLocalPath(strings[strings.length - 1], imagePath);
                        file.save();   //同步阻塞保存

                        // Read after save, so it holds the uploaded file's URL.
                        String url = file.getUrl();
                        // Only PORTRAIT has follow-up work; any other usage just uploads.
                        switch (usage) {
                            case PORTRAIT:
                                // In test-data mode the server call is skipped, but the local user
                                // row still gets the URL.
                                if (!Configs.IS_USE_TEST_DATA) {
                                    accountService.savePortrait(new PortraitParam(url));
                                }
                                User user = getUser();
                                user.setPicture(url);
                                userDao.save(user);
                                break;
                        }
                    }

                    return file;
                }

                @Override
                protected void onSuccess(AVFile file) throws Exception {
                    // Reached only when onExecute returned without throwing; failures go to
                    // onFailure and are just logged.
                    app.fire(new PictureEvent(usage, file));
                }

                @Override
                protected void onFailure(Exception e) throws Exception {
                    L.se(e);
                }
            });
        }
    }

    public void savePicture(PictureUsage usage, Uri uri) {
        if (uri != null) {
            String imagePath = ImageUtils.getPath(context, uri);
            if (!CheckUtils.isEmpty(imagePath)) {
                String[] strings = imagePath.split(File.separator);

                try {
                    AVFile file = AVFile.withAbsoluteLocalPath(strings[strings.length - 1], imagePath);
                    // Listeners receive the usage, the unsaved AVFile and the local path.
                    app.fire(new PictureBeforeSaveEvent(usage, file, imagePath));
                }
                catch (IOException e) {
                    app.showToast("找不到文件~");
                    L.se(e);
                }
            }
        }
    }

    public String savePictureToLocal(PictureUsage usage, final Bitmap bitmap) {
        // Returns null without writing anything when the photo directory cannot be obtained.
        File externalStoragePath = FileUtils.getExtStoragePath(Constants.PHOTO_DIR);
        if (externalStoragePath == null) {
            app.showToast("无法创建目录");
            return null;
        }

        // The unique name is built from the "map" prefix and the ".png" suffix.
        String fileName = FileUtils.getUniqueImageFileName("map", ".png");
        File file = new File(externalStoragePath, fileName);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality of 100 has no effect. The stream is flushed only
            // when compress reports success.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                outputStream.flush();
            }
        }
        catch (Exception e) {
            // Write failures are only logged. The path below is still returned, so the file may be
            // missing or incomplete.
            L.se(e);
        }
        finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                }
                catch (IOException e) {
                    L.se(e);
                }
            }
        }

        // The recycle is deferred through app.post. The caller must not use the bitmap afterwards.
        app.post(new Runnable() {
            @Override
            public void run() {
                bitmap.recycle();
            }
        });
        // Returns a local absolute path, not a URL.
        return file.getAbsolutePath();
    }

    /**
     * Returns false for a null or empty path and when File throws.
     */
    public boolean isFileExist(String path) {
        boolean isExist = false;
        if (!CheckUtils.isEmpty(path)) {
            try {
                File file = new File(path);
                isExist = file.exists();
            }
            catch (Exception e) {
            }
        }
        return isExist;
    }

    /**
     * Blocks the calling thread until the upload ends. Returns the file's URL, or null when any
     * step throws.
     */
    public String savePicture(PictureUsage usage, final Bitmap bitmap) {
        String url = null;

        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                outputStream.flush();
                // Closing a ByteArrayOutputStream has no effect, so toByteArray below still
                // returns the bytes written by compress.
                outputStream.close();
            }
            String fileName = FileUtils.getUniqueImageFileName("map", ".png");
            AVFile file = new AVFile(fileName, outputStream.toByteArray());
            file.save();   //同步阻塞保存

            // Reached only after a successful upload.
            app.post(new Runnable() {
                @Override
                public void run() {
                    bitmap.recycle();
                }
            });
            url = file.getUrl();
        }
        catch (Exception e) {
            L.se(e);
        }
        return url;
    }
}
