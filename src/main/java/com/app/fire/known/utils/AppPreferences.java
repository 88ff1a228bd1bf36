/*
 * Wraps one SharedPreferences file in a lazily created singleton. Its put and remove methods each
 * write one key and commit it at once.
 */
package com.app.fire.known.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app-wide preference file "app_preferences" (user_id, last_steps_upload).
 */
public class AppPreferences {

    private static AppPreferences instance;
    private SharedPreferences sharedPreferences;

    private AppPreferences(Context context) {
        // The application context is kept, so the singleton does not hold on to the caller's
        // activity.
        sharedPreferences = context.getApplicationContext().getSharedPreferences("app_preferences",
                Context.MODE_PRIVATE);
    }

    public static AppPreferences instance(Context context) {
        if (instance == null) {
            // Only the first call's context is used; later contexts are ignored.
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).commit();
    }

    public void putLong(String key, long value) {
        sharedPreferences.edit().putLong(key, value).commit();
    }

    public void remove(String key) {
        sharedPreferences.edit().remove(key).commit();
    }
}
