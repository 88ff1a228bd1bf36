package com.app.fire.known.utils;

import android.os.Environment;

import java.io.File;

public class JFileKit {

    /**
     * A new file named by the current time with the given suffix, in the folder dirName on external
     * storage (created if missing).
     */
    public static File productFilePath(String dirName, String suffix) {
        File dir = new File(Environment.getExternalStorageDirectory(), dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, System.currentTimeMillis() + suffix);
    }
}
