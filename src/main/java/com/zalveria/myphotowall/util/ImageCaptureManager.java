/*
 * dispatchTakePictureIntent creates a new file name, stores its absolute path in mCurrentPhotoPath
 * and returns an intent that points the camera at that file. The caller starts the intent and,
 * once the camera returns, calls galleryAddPic to scan the stored path. Each dispatch replaces the
 * stored path, so galleryAddPic and getCurrentPhotoPath refer only to the latest one.
 */
package com.zalveria.myphotowall.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * 拍照: makes the camera intent that saves the photo into a new file of the app's pictures
 * folder, remembers that file, and adds it to the media store afterwards.
 */
public class ImageCaptureManager {
    private final Context mContext;
    private String mCurrentPhotoPath;

    public ImageCaptureManager(Context context) {
        mContext = context;
    }

    private File createImageFile() throws IOException {
        // getExternalFilesDir returns null when shared storage is unavailable; the app's internal
        // files folder is used instead.
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(mContext.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        // A folder that cannot be made raises IOException, which reaches the caller of
        // dispatchTakePictureIntent.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // The name comes from the current time, e.g. IMG_<millis>.jpg; two calls in the same
        // millisecond give the same name.
        File image = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // Only the path is recorded; the file itself is written later by the camera app.
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    public Intent dispatchTakePictureIntent() throws IOException {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = createImageFile();
        // Same authority as the app's own camera code (utils.Common).
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", photoFile);
        // EXTRA_OUTPUT makes the camera write the full image to this content URI.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera app write to, and read, the URI.
        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return takePictureIntent;
    }

    public void galleryAddPic() {
        if (mCurrentPhotoPath != null) {
            // Before any dispatch there is no path, so nothing is scanned; the scan runs without a
            // completion callback.
            MediaScannerConnection.scanFile(mContext, new String[]{mCurrentPhotoPath}, null, null);
        }
    }

    public String getCurrentPhotoPath() {
        return mCurrentPhotoPath;
    }
}
