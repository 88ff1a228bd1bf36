package com.app.fire.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.app.fire.stub.FireServer;
import com.daimajia.slider.library.SliderLayout;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Timer;
import java.util.function.BooleanSupplier;

/** Test helper: the server stand-in for a test class, waiting for replies delivered on the main looper, and reading a page a WebView loads. */
public final class Net {

    private Net() {
    }

    /** Use as {@code @ClassRule public static final ExternalResource SERVER = Net.server();}: each class starts from the data file. */
    public static ExternalResource server() {
        return new ExternalResource() {
            @Override
            protected void before() throws Exception {
                FireServer.start().reset();
            }
        };
    }

    /**
     * Use as {@code @Rule public final ExternalResource settle = Net.settle();}: after each test, runs the
     * main looper a moment and until the stand-in has been quiet a while, so no reply lands in the next test.
     */
    public static ExternalResource settle() {
        return new ExternalResource() {
            @Override
            protected void after() {
                // Timers the test's screens started (the home slider's cycle, a code countdown) would go on posting
                // to the main looper, and a tick landing while the next test sets up fails it: they stop here.
                for (Stage stage : Stage.values()) {
                    for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                        stopTimers(a, a.getWindow().getDecorView());
                    }
                }
                // A request the test's last step started may not have reached the server yet: give it time to.
                long start = System.currentTimeMillis();
                waitFor(() -> System.currentTimeMillis() - start >= 300 && FireServer.start().quietFor(150));
                shadowOf(Looper.getMainLooper()).idle();
            }
        };
    }

    private static void stopTimers(Activity a, View v) {
        if (v == a.getWindow().getDecorView()) {
            for (Field f : a.getClass().getDeclaredFields()) {
                if (f.getType() == Timer.class) {
                    try {
                        f.setAccessible(true);
                        if (f.get(a) != null) ((Timer) f.get(a)).cancel();
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
        if (v instanceof SliderLayout) ((SliderLayout) v).stopAutoCycle();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) stopTimers(a, ((ViewGroup) v).getChildAt(i));
    }

    /** Runs the main looper until cond holds; fails after about 10 s. */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the server's reply");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The page at url as a WebView loading it gets it (Robolectric's WebView loads nothing itself). */
    public static String page(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
