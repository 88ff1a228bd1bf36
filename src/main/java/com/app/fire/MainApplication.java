package com.app.fire;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: keeps the chosen city key (getName/setName, "taiyuan" until one is chosen,
 * kept in the preference file "application"), sets up the image loader and the Baidu SDK, and
 * hands out locations.
 */
public class MainApplication extends Application {

    private static MainApplication instance;
    private static Activity resumeActivity;

    /** Screen width in pixels. */
    public static int screenW;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        screenW = getResources().getDisplayMetrics().widthPixels;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        SDKInitializer.initialize(this);
    }

    public static Context getInstance() {
        return instance;
    }

    public static void setResumeActivity(Activity activity) {
        resumeActivity = activity;
    }

    public String getName() {
        return getSharedPreferences("application", MODE_PRIVATE).getString("name", "taiyuan");
    }

    public void setName(String name) {
        getSharedPreferences("application", MODE_PRIVATE).edit().putString("name", name).commit();
    }

    /**
     * Delivers the current location to listener on the main thread, after this call returns.
     */
    public void getAsyncLocation(final BDLocationListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveLocation(BDLocation.current());
            }
        });
    }

    /**
     * Image options with drawableRes shown while loading, for an empty uri and on failure;
     * images are cached in memory and on disk.
     */
    public static DisplayImageOptions options(int drawableRes) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(drawableRes)
                .showImageForEmptyUri(drawableRes)
                .showImageOnFail(drawableRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }
}
