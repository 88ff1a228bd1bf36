package com.app.fire;

import com.app.fire.wxapi.MyActivityManager;

/**
 * Same registry as MyActivityManager, under the name some screens use.
 */
public class ActivityManager {

    public static MyActivityManager getInstance() {
        return MyActivityManager.getInstance();
    }
}
