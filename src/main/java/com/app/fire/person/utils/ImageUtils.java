package com.app.fire.person.utils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Camera, gallery and crop intents of the avatar picker, and image path helpers.
 */
public class ImageUtils {

    /**
     * Request code of the crop started by startPhotoZoom; the crop is written to
     * SystemCameraUtils.PHOTO_DIR/soult.jpg, which the caller uploads on this code.
     */
    public static final int CROP_PHOTO = 999;

    public static Intent getTakePickIntent(File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        return intent;
    }

    public static Intent getPhotoPickIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    public static void startPhotoZoom(Activity activity, Uri uri) {
        if (!SystemCameraUtils.PHOTO_DIR.exists()) {
            SystemCameraUtils.PHOTO_DIR.mkdirs();
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(SystemCameraUtils.PHOTO_DIR, "soult.jpg")));
        activity.startActivityForResult(intent, CROP_PHOTO);
    }

    /**
     * File path of a picked image: the uri's own path for file:// uris, otherwise the DATA column
     * of the media store row.
     */
    public static String getPath(Activity activity, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * True for the upload formats .png/.jpg/.jpeg/.bmp/.gif (any letter case).
     */
    public static boolean isPhotoFormat(String path) {
        String lower = path.toLowerCase();
        return lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                || lower.endsWith(".bmp") || lower.endsWith(".gif");
    }
}
