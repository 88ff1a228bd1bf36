/*
 * Robolectric tests for the app's entry screens. They cover the welcome guide's pager and its
 * closing button, MainActivity's tab switching and its double back-press exit, the step service
 * counting detector events and handing the count to MainActivity, the tabs' page-time reports, and
 * the home tab's link into the news tab. Every test runs inside the class-wide Net.server rule and
 * the per-test Net.settle rule. Before each test a StepService binder is registered so
 * MainActivity's bind reaches a created service. Results are read back through Robolectric
 * shadows: started intents, toasts, fragment state and the log tags msg and ccc.
 */
package com.app.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.app.fire.flash.fragment.FlashFragment;
import com.app.fire.home.activity.WelcomeGuideAct;
import com.app.fire.home.basepedo.StepService;
import com.app.fire.home.fragment.HomeFragment;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.stub.FireServer;
import com.app.fire.testing.Net;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The app's start: the guide, the main screen's tabs, the step service and the page-time reports. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * As a ClassRule this resource is set up once before the first test of the class and torn down
     * after the last, so all tests share it.
     */
    @ClassRule
    public static final ExternalResource SERVER = Net.server();


    /**
     * Wraps each single test and runs inside the class rule.
     */
    @Rule

    public final ExternalResource settle = Net.settle();

    /** The host's part: a bound StepService answers MainActivity, as the device would. */
    @Before
    public void bindStepService() {
        // Robolectric hands this binder to any bindService call naming the StepService component.
        // The binder comes from a service that has already been through onCreate, so MainActivity
        // talks to a working instance.
        Application app = RuntimeEnvironment.getApplication();
        StepService service = Robolectric.buildService(StepService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService.class), service.onBind(null));
    }

    @Test
    public void guideShowsItsButtonOnTheLastPageAndOpensMain() {
        // setup() drives the guide through create, start, resume and visible, so the pager and the
        // button are laid out before the checks.
        WelcomeGuideAct guide = Robolectric.buildActivity(WelcomeGuideAct.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.welcome_pager);
        View button = guide.findViewById(R.id.welomt_bt);
        // The button must stay GONE on page 1 and become VISIBLE once the pager reaches page 2,
        // the last page.
        pager.setCurrentItem(1);
        assertEquals(View.GONE, button.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // getNextStartedActivity pops the earliest recorded start. The click must both start
        // MainActivity and finish the guide.
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void tabsKeepTheirFragmentsAndBackTwiceExits() {
        // On setup the home tab is expected to be the fragment shown in the container.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = shown(main);
        assertTrue(home instanceof HomeFragment);
        main.findViewById(R.id.tab2_layout).performClick();
        // The tab click's fragment transaction is posted to the main looper, so idling runs it
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof FlashFragment);
        // Switching tabs hides the previous fragment rather than removing it, which is why going
        // back to tab 1 must give the very same HomeFragment instance.
        assertTrue(home.isHidden());
        main.findViewById(R.id.tab1_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(home, shown(main));

        // The clock is not advanced between the two presses. The first press only shows the toast
        // and leaves the activity running; the second one finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void stepServiceAnswersMainWithTheCountedSteps() {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // A step-detector sensor is added to the shadow SensorManager so that StepService finds
        // one and registers its listener during create.
        Sensor detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        shadowOf(sensors).addSensor(detector);
        StepService service = Robolectric.buildService(StepService.class).create().get();
        // Three events, each with value 1f, are sent to the listeners. The service must store the
        // total as the string "3" in the shared preferences.
        for (int i = 0; i < 3; i++) {
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(detector).setValues(new float[]{1f}).build());
        }
        assertEquals("3", new SharePrefrenceUtil(app).getStep());
        // Replaces the binder registered in @Before with the one from this service, which holds
        // the three counted steps.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService.class), service.onBind(null));

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // After binding, MainActivity logs the count under tag msg. The first entry must be the
        // service's "3".
        Net.waitFor(() -> !ShadowLog.getLogsForTag("msg").isEmpty());
        assertEquals("3", ShadowLog.getLogsForTag("msg").get(0).msg);
        // closed, the screen lets the service go and asks it no more (the home tab's replies are in first)
        Net.waitFor(() -> FireServer.start().quietFor(300));
        // Tearing the activity down must release exactly one service connection.
        main.pause().stop().destroy();
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        // With the log cleared, three seconds of main-looper time pass. Any request the closed
        // screen had still scheduled would show up as a new msg entry.
        ShadowLog.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(ShadowLog.getLogsForTag("msg").isEmpty());
    }

    @Test
    public void eachTabReportsItsPageTime() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Visits tabs 2, 3 and 4 in turn, starting from the home tab, so all four tabs have been
        // shown.
        for (int tab : new int[]{R.id.tab2_layout, R.id.tab3_layout, R.id.tab4_layout}) {
            main.findViewById(tab).performClick();
        }
        // reports() counts ccc entries whose text is the success message. At least four are
        // needed, one for each tab shown.
        Net.waitFor(() -> reports() >= 4);
    }

    @Test
    public void exposuresLinkOpensTheNewsTabAtItsThirdPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tv_yinhuan sits in the home fragment's own view, the fragment shown in the container at
        // start.
        shown(main).getView().findViewById(R.id.tv_yinhuan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment flash = shown(main);
        assertTrue(flash instanceof FlashFragment);
        // Pager index 2 is the third page. The link must switch to the news tab and land on that
        // page, not on the first.
        assertEquals(2, ((ViewPager) flash.getView().findViewById(R.id.view_pager)).getCurrentItem());
    }

    /**
     * Walks the activity's top-level fragments and keeps the last one that is not hidden and was
     * added to R.id.container. If every one is hidden or sits elsewhere, the result is null.
     */
    private static Fragment shown(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getId() == R.id.container) {
                assertNotSame(null, f);
                shown = f;
            }
        }
        return shown;
    }

    /**
     * Counts the log entries under tag ccc whose message equals the success text. Other messages
     * under the same tag are ignored.
     */
    private static int reports() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ccc")) {
            if ("提交成功".equals(item.msg)) n++;
        }
        return n;
    }
}
