package com.zennolor.panasonic.utils.easy_image;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

/**
 * What a screen does with a picked picture: the files picked, an error, or a cancel.
 */
public abstract class DefaultCallback {
    public abstract void onImagesPicked(@NonNull List<File> imageFiles, EasyImage.ImageSource source, int type);

    public void onImagePickerError(@NonNull Exception e, EasyImage.ImageSource source, int type) {
    }

    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
