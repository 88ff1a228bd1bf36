// Stand-in for the Sina Weibo SDK's LogUtil (the SDK is not served by any registry).
package com.sina.weibo.sdk.utils;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
