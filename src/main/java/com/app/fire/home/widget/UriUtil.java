package com.app.fire.home.widget;

import android.app.Activity;
import android.net.Uri;

import com.app.fire.person.utils.ImageUtils;

public class UriUtil {

    /**
     * Absolute file path of an image uri (file:// or media store content://).
     */
    public static String getImageAbsolutePath(Activity activity, Uri uri) {
        return ImageUtils.getPath(activity, uri);
    }
}
