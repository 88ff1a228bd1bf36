package com.app.fire.home.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Small helpers of the photo report screens (also reached as known.utils.Utils).
 */
public class Utils {

    /**
     * Splits a "province/city/district" location text into its parts.
     */
    public static String[] splitString(String text) {
        return text.split("/");
    }

    /**
     * Writes the bitmap as a JPEG to a new file in the "fire" folder of external storage, for
     * upload.
     */
    public static File saveBitmap(Bitmap bitmap) {
        File dir = new File(Environment.getExternalStorageDirectory(), "fire");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            File file = File.createTempFile("photo", ".jpg", dir);
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            } finally {
                out.close();
            }
            return file;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * dp to whole pixels for the screen density.
     */
    public static int px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
