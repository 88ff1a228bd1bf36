/*
 * Robolectric tests of NeiwuFragment. Each test hosts the fragment, alone or inside KnownFragment,
 * in a bare AppCompatActivity and checks its views once replies land. A test first logs a user in
 * through KnownUser by uid and city, and may store a step count through SharePrefrenceUtil. It
 * then polls with Net.waitFor for text or for the upload log line, or reads the intents that taps
 * start. KnownFragment.model is static and shared by all tests, so it is cleared before each one.
 * The Net rules wrap the whole class once and each test separately.
 */
package com.app.fire.known.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.fire.R;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.known.KnownUser;
import com.app.fire.known.Ui;
import com.app.fire.known.activity.FalvwenshuActivity;
import com.app.fire.known.activity.JibuCalendarActivity;
import com.app.fire.known.activity.PaihangbangActivity;
import com.app.fire.known.activity.SearchCompanyAcitivity;
import com.app.fire.known.activity.ShuiYuanSearchAcitivity;
import com.app.fire.known.activity.SportActivity;
import com.app.fire.known.activity.TYWaterAcitivity;
import com.app.fire.known.activity.WebActivity;
import com.app.fire.known.activity.ZbByzdTypeActivity;
import com.app.fire.known.activity.ZhanquListActivity;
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
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The internal-affairs page: duty roster, steps, grid page, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class NeiwuFragmentTest {

    /**
     * A ClassRule is static, so JUnit runs this resource's before and after once around all tests
     * in the class, not around each one.
     */
    @ClassRule
    public static final ExternalResource SERVER = Net.server();


    /**
     * An instance Rule, so this resource runs around every single test method.
     */
    @Rule

    public final ExternalResource settle = Net.settle();

    @Before
    public void noHallInfoYet() {
        // The field is static and outlives a test, so clearing it here stops one test's hall info
        // leaking into the next. entriesOpenTheirScreensByCity depends on this: it expects the
        // grid entry to start nothing.
        KnownFragment.model = null;
    }

    /**
     * The activity is fully set up before the fragment is added. commitNow adds the fragment
     * synchronously, so its view exists as soon as this returns. The controller is returned so a
     * test can drive the lifecycle later.
     */
    private static ActivityController<AppCompatActivity> host(Fragment fragment) {
        // The container gets a generated id because the fragment transaction needs a real view id
        // to place the fragment in.
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FrameLayout box = new FrameLayout(c.get());
        box.setId(View.generateViewId());
        c.get().setContentView(box);
        c.get().getSupportFragmentManager().beginTransaction().add(box.getId(), fragment).commitNow();
        return c;
    }

    /**
     * Casts without checking, so the id must belong to a TextView in the fragment's view, or this
     * throws.
     */
    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity pops the intent from the shadow's queue. Each call therefore sees
     * only the intent its own tap started, and returns null if the tap started nothing.
     */
    private static Intent click(Fragment f, int id) {
        Ui.tap(f.getView().findViewById(id));
        return shadowOf(f.getActivity()).getNextStartedActivity();
    }

    /**
     * Writes the count as a string into the app's shared preferences before the fragment is
     * created, so it is there when the page starts.
     */
    private static void stepsUploaded(String steps) {
        new SharePrefrenceUtil(RuntimeEnvironment.getApplication()).setStep(steps);
    }

    private static boolean uploaded() {
        // Scans every log entry under the poststep tag and reports true if any message equals the
        // success text, so an earlier failed entry does not matter.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("poststep")) if ("提交成功".equals(item.msg)) return true;
        return false;
    }

    @Test
    public void dutyRosterOfTodayAndTheDaysAround() {
        KnownUser.login("u1001", "taiyuan");
        final NeiwuFragment f = new NeiwuFragment();
        host(f);
        // The header ends with this suffix only once the duty reply has been rendered, so the
        // assertions below wait on it.
        Net.waitFor(() -> text(f, R.id.tv_time).endsWith("排班情况"));
        // The same pattern and Locale.CHINA are used wherever a date is compared, so the expected
        // prefix matches the header's date format.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertTrue(text(f, R.id.tv_time).startsWith(today + "("));
        assertTrue(text(f, R.id.tv_zbsz).length() > 0);

        Ui.tap(f.getView().findViewById(R.id.tv_yesterday));
        // 86400000 ms is 24 hours, which gives the date one day back.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() - 86400000L));
        Net.waitFor(() -> text(f, R.id.tv_time).startsWith(yesterday));
        Ui.tap(f.getView().findViewById(R.id.tv_tomorrow));
        // A step forward from yesterday must land on today again, which checks that both buttons
        // move from the shown day rather than from the clock.
        Net.waitFor(() -> text(f, R.id.tv_time).startsWith(today));
    }

    @Test
    public void todaysStepsUploadedThenShownWithTheNoticeAndGridPage() {
        KnownUser.login("u1004", "suozhou");
        stepsUploaded("5000");
        KnownFragment known = new KnownFragment();
        ActivityController<AppCompatActivity> c = host(known);
        // Steps stored at 5000 are posted once the page starts. Waiting for the success log keeps
        // the resume below from racing the upload.
        Net.waitFor(NeiwuFragmentTest::uploaded);
        c.pause().resume(); // the page is shown again: the hall info is read again
        NeiwuFragment f = null;
        // The page is found among KnownFragment's child fragments. If none is a NeiwuFragment,
        // page stays null and the wait below throws.
        for (Fragment x : known.getChildFragmentManager().getFragments()) if (x instanceof NeiwuFragment) f = (NeiwuFragment) x;
        // f is reassigned in the loop, so the lambda needs this effectively final copy.
        final NeiwuFragment page = f;
        Net.waitFor(() -> text(page, R.id.textview).contains("今日步数 5000 步"));
        // 5000 of a target of 8000 is 62.5 percent, and the text shows 62%.
        assertEquals("完整度 62%\n今日步数 5000 步\n今日任务 8000 步\n奖励 0 步", text(page, R.id.textview));
        assertEquals("今日目标8000步", text(page, R.id.content_gg));

        Intent web = click(page, R.id.textview15);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The grid URL carries the logged-in city and uid as query parameters.
        assertEquals("https://fire-home.example/open/grid.htm?city=suozhou&uid=u1004", web.getStringExtra("url"));
        assertTrue(Net.page(web.getStringExtra("url")).contains("<title>朔州市防火网格</title>"));
    }

    /** The uploaded count is today's: fire sport shows it, and the step calendar counts the day as met. */
    @Test
    public void sportAndCalendarShowTheUploadedSteps() {
        KnownUser.login("u1004", "suozhou");
        stepsUploaded("9000");
        NeiwuFragment f = new NeiwuFragment();
        host(f);
        Net.waitFor(NeiwuFragmentTest::uploaded);
        // The intent the tap started is used to build SportActivity, so the activity sees exactly
        // the extras the fragment sent.
        final SportActivity sport = Robolectric.buildActivity(SportActivity.class, click(f, R.id.xioafang_sport)).setup().get();
        Net.waitFor(() -> ((TextView) sport.findViewById(R.id.current_tv)).getText().toString().equals("9000步"));
        // 9000 steps against a target of 8000 is 112.5 percent, shown as 112%.
        assertEquals("112%", ((TextView) sport.findViewById(R.id.percent_tv)).getText().toString());

        final JibuCalendarActivity calendar = Robolectric.buildActivity(JibuCalendarActivity.class, click(f, R.id.jiburili_tv)).setup().get();
        final ListView days = (ListView) calendar.findViewById(R.id.list);
        // The adapter is set only when the calendar reply arrives, so the wait keeps getItem from
        // running on null.
        Net.waitFor(() -> days.getAdapter() != null);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // Row 0 is today: 9000 of 8000 steps and a reward of 0, marked as met.
        assertEquals(today + "  9000/8000 步  奖励 0 步  已达标", days.getAdapter().getItem(0));
        assertEquals("未达标 0 天", ((TextView) calendar.findViewById(R.id.tv_unfinish)).getText().toString());
    }

    @Test
    public void entriesOpenTheirScreensByCity() {
        KnownUser.login("u1004", "suozhou");
        NeiwuFragment f = new NeiwuFragment();
        host(f);
        // Each click pops its own intent, so every assertion here checks the screen its entry
        // opened, for the suozhou user.
        assertEquals(ShuiYuanSearchAcitivity.class.getName(), click(f, R.id.textview1).getComponent().getClassName());
        assertEquals(FalvwenshuActivity.class.getName(), click(f, R.id.textview4).getComponent().getClassName());
        assertEquals(JibuCalendarActivity.class.getName(), click(f, R.id.jiburili_tv).getComponent().getClassName());
        assertEquals(PaihangbangActivity.class.getName(), click(f, R.id.paihangbang_tv).getComponent().getClassName());
        assertEquals(SearchCompanyAcitivity.class.getName(), click(f, R.id.textview2).getComponent().getClassName());
        assertEquals(ZhanquListActivity.class.getName(), click(f, R.id.textviewzw7).getComponent().getClassName());
        assertEquals(ZbByzdTypeActivity.class.getName(), click(f, R.id.textview3).getComponent().getClassName());
        // no hall info yet: the grid entry does nothing
        assertNull(click(f, R.id.textview15));
        // The duty section stays hidden in this test, which waits for no server reply.
        assertEquals(View.GONE, f.getView().findViewById(R.id.ly_zhiban).getVisibility());

        // Logging in as a taiyuan user changes the routing: the same water entry opens
        // TYWaterAcitivity, and the legal-documents entry is hidden.
        KnownUser.login("u1001", "taiyuan");
        NeiwuFragment ty = new NeiwuFragment();
        host(ty);
        assertEquals(TYWaterAcitivity.class.getName(), click(ty, R.id.textview1).getComponent().getClassName());
        assertEquals(View.GONE, ty.getView().findViewById(R.id.textview4).getVisibility());
    }
}
