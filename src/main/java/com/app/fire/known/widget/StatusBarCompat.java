package com.app.fire.known.widget;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Colours the status bar where the platform allows it (Android 5.0 and later).
 */
public class StatusBarCompat {

    public static void setStatusBarColor(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(statusColor);
        }
    }
}
