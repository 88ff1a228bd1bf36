/*
 * Keeps one lazily created instance holding a stack of activities. pushOneActivity adds an
 * activity and, on its first call, registers application lifecycle callbacks whose only effect is
 * to drop destroyed activities, so the stack holds activities pushed and not yet destroyed.
 * finishAllActivity pops every entry and finishes those not already finishing.
 */
package com.app.fire.wxapi;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

/**
 * Keeps the activities that registered themselves, so that exit and login/logout can finish them
 * all at once.
 */
public class MyActivityManager {

    private static MyActivityManager instance;

    private Stack<Activity> activityStack = new Stack<Activity>();

    private boolean callbacksRegistered;

    public static MyActivityManager getInstance() {
        if (instance == null) {
            instance = new MyActivityManager();
        }
        return instance;
    }

    public void pushOneActivity(Activity activity) {
        // The flag limits registration to one set of callbacks; without it every push would add
        // another.
        if (!callbacksRegistered) {
            activity.getApplication().registerActivityLifecycleCallbacks(
                    new Application.ActivityLifecycleCallbacks() {
                        @Override
                        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                        }

                        @Override
                        public void onActivityStarted(Activity a) {
                        }

                        @Override
                        public void onActivityResumed(Activity a) {
                        }

                        @Override
                        public void onActivityPaused(Activity a) {
                        }

                        @Override
                        public void onActivityStopped(Activity a) {
                        }

                        @Override
                        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                        }

                        @Override
                        public void onActivityDestroyed(Activity a) {
                            // Removing here keeps activities destroyed outside finishAllActivity
                            // from piling up in the stack.
                            activityStack.remove(a);
                        }
                    });
            callbacksRegistered = true;
        }
        // An activity pushed twice is held twice, and the destroy callback's remove takes out only
        // the first copy.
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
