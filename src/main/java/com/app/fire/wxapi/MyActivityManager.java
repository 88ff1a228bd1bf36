package com.app.fire.wxapi;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the activities that registered themselves, so that exit and login/logout can finish them
 * all at once.
 */
public class MyActivityManager {

    private static MyActivityManager instance;

    private Stack<Activity> activityStack = new Stack<Activity>();

    public static MyActivityManager getInstance() {
        if (instance == null) {
            instance = new MyActivityManager();
        }
        return instance;
    }

    public void pushOneActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Finishes every registered activity that is still running and empties the stack.
     */
    public void finishAllActivity() {
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
