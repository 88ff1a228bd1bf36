// Stand-in for the Baidu map SDK's SDKInitializer (the SDK is not served by any registry).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    /** Nothing to set up: the stand-in map draws nothing. */
    public static void initialize(Context context) {
    }
}
