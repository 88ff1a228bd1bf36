/*
 * Shows msg in a short toast on whatever context the caller passes.
 */
package com.app.fire.home.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
