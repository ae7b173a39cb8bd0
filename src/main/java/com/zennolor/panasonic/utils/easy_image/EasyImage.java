package com.zennolor.panasonic.utils.easy_image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

/**
 * Picks a picture from the gallery for a fragment: the gallery is started for a result, and the
 * picture it returns is copied into the app's cache and handed to the callback as a file.
 */
public class EasyImage {
    public enum ImageSource {
        GALLERY, CAMERA_IMAGE
    }

    static final int REQ_PICK_PICTURE_FROM_GALLERY = 34961;
    private static int lastType;

    public static void openGallery(Fragment fragment, int type) {
        lastType = type;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        fragment.startActivityForResult(Intent.createChooser(intent, "選擇圖片"), REQ_PICK_PICTURE_FROM_GALLERY);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callback) {
        if (requestCode != REQ_PICK_PICTURE_FROM_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            callback.onCanceled(ImageSource.GALLERY, lastType);
            return;
        }
        try {
            File file = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                }
            }
            callback.onImagesPicked(Collections.singletonList(file), ImageSource.GALLERY, lastType);
        } catch (IOException | RuntimeException e) {
            callback.onImagePickerError(e, ImageSource.GALLERY, lastType);
        }
    }

    /**
     * Pictures are only picked from the gallery, so no camera photo is ever left behind.
     */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        return null;
    }
}
