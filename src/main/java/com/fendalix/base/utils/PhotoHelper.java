package com.fendalix.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.inject.Inject;
import com.zentaro.app.helpers.FileHelper;
import com.zentaro.app.helpers.objs.PictureUsage;
import com.fendalix.base.App;
import com.fendalix.base.Constants;

import java.io.File;

import roboguice.inject.ContextSingleton;

/**
 * Lets the user take a photo or pick one from the gallery, then hands it to FileHelper. The
 * activity forwards its onActivityResult here.
 */
@ContextSingleton
public class PhotoHelper {
    private static final int REQUEST_PICTURE = 0x7051;

    @Inject
    App app;
    @Inject
    FileHelper fileHelper;
    @Inject
    Activity activity;

    /**
     * Where the camera writes the photo it takes.
     */
    private Uri cameraUri;

    public void openImageIntent() {
        Intent chooser = Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), null);
        File dir = FileUtils.getExtStoragePath(Constants.PHOTO_DIR);
        if (dir == null) {
            // Without storage there is nowhere to put a photo; the gallery still works.
            app.showToast("无法创建目录");
            cameraUri = null;
        } else {
            cameraUri = Uri.fromFile(new File(dir, FileUtils.getUniqueImageFileName("photo", ".jpg")));
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        activity.startActivityForResult(chooser, REQUEST_PICTURE);
    }

    /**
     * A portrait is uploaded at once, an IM picture is announced for the chat to send.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, PictureUsage usage) {
        if (requestCode != REQUEST_PICTURE || resultCode != Activity.RESULT_OK) return;
        // The camera returns no data; the photo is then in cameraUri.
        Uri uri = data != null && data.getData() != null ? data.getData() : cameraUri;
        if (usage == PictureUsage.PORTRAIT) {
            fileHelper.saveCroppedPicture(usage, uri);
        } else {
            fileHelper.savePicture(usage, uri);
        }
    }
}
