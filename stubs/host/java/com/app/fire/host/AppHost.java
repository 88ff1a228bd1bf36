/*
 * Host for the README's start command: Robolectric stands in for the Android device. It starts the
 * server stand-in, then the real MainApplication (from the manifest) and the launcher activity;
 * pages through the guide, taps its button, prints what MainActivity's first screen shows and saves
 * a PNG of it as target/main-screen.png. Run with: mvn -B test -Dtest=AppHost
 */
package com.app.fire.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.fire.MainActivity;
import com.app.fire.R;
import com.app.fire.home.activity.WelcomeGuideAct;
import com.app.fire.home.basepedo.StepService;
import com.app.fire.stub.FireServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        FireServer.start();
        Application app = RuntimeEnvironment.getApplication();
        StepService steps = Robolectric.buildService(StepService.class).create().get();
        // Unlike a device, Robolectric starts no service for bindService unless one is registered
        // for the component; the service is built here and its binder is handed over, so the app's
        // binding to StepService receives it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService.class), steps.onBind(null));
        WelcomeGuideAct guide = Robolectric.buildActivity(WelcomeGuideAct.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.welcome_pager);
        for (int i = 1; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i);
            // Robolectric's main looper does not run on its own as a device's does; posted work
            // such as page changes and network callbacks only runs when idled.
            shadowOf(Looper.getMainLooper()).idle();
        }
        guide.findViewById(R.id.welomt_bt).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View container = main.findViewById(R.id.container);
        long end = System.currentTimeMillis() + 10000;
        while (!hasRows(container) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== Tabs");
        for (int id : new int[]{R.id.tab1_textview, R.id.tab2_textview, R.id.tab3_textview, R.id.tab4_textview}) {
            System.out.println(((TextView) main.findViewById(id)).getText());
        }
        System.out.println("== Home");
        print(container);
        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream("target/main-screen.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("== Saved target/main-screen.png");
        FireServer.start().stop();
    }

    private static boolean hasRows(View v) {
        if (v instanceof AdapterView && v.isShown() && ((AdapterView<?>) v).getCount() > 0) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasRows(((ViewGroup) v).getChildAt(i))) return true;
            }
        }
        return false;
    }

    private static void print(View v) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
