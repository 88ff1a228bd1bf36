/*
 * Tests the step-counting screens and battle-zone articles. It reads the step calendar's row for
 * yesterday, checks the day and week/month rankings per city, starts a step PK, and opens an
 * article into a WebView. The rankings live in fragments of PaihangbangActivity, found by class
 * through the support FragmentManager, and rows are read by building RecyclerView rows with
 * KnownUser.row. Switching a ranking to week or month goes through a popup list opened by an icon
 * beside the tab. The results arrive later, so the assertions poll with Net.waitFor until the new
 * totals appear.
 */
package com.app.fire.known.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.fire.R;
import com.app.fire.known.Ui;
import com.app.fire.home.activity.DetailActivity;
import com.app.fire.known.KnownUser;
import com.app.fire.known.fragment.PersonDayFragment;
import com.app.fire.known.fragment.TeamDayFragment;
import com.app.fire.testing.Net;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Date;
import java.util.Locale;

/** Step calendar, rankings, step PK, battle-zone articles. */
@RunWith(RobolectricTestRunner.class)
public class StepsAndZonesTest {

    @ClassRule
    public static final ExternalResource SERVER = Net.server();


    @Rule

    public final ExternalResource settle = Net.settle();

    @Test
    public void stepCalendarMarksDaysShortOfPlan() {
        // Logs in as a Taiyuan user, so the calendar loads that user's step data.
        KnownUser.login("u1001", "taiyuan");
        JibuCalendarActivity calendar = Robolectric.buildActivity(JibuCalendarActivity.class).setup().get();
        final ListView days = (ListView) calendar.findViewById(R.id.list);
        Net.waitFor(() -> days.getAdapter() != null);
        // Yesterday is the run's own clock minus 86400000 ms, which is 24 hours. For example, a
        // run on 2-01 looks for the 1-31 row.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() - 86400000L));
        boolean shown = false;
        for (int i = 0; i < days.getAdapter().getCount(); i++) {
            // The |= keeps shown true once any row matches. Each item is compared as a whole
            // string, so the spacing must match exactly.
            shown |= days.getAdapter().getItem(i).equals(yesterday + "  7000/8000 步  奖励 0 步  未达标");
        }
        assertTrue(shown);
        // The pattern demands a count of at least 1 with no leading zero, such as 未达标 3 天 but not
        // 未达标 0 天.
        assertTrue(((TextView) calendar.findViewById(R.id.tv_unfinish)).getText().toString().matches("未达标 [1-9]\\d* 天"));
    }

    /**
     * Returns the first attached fragment of class c. If there is none it throws AssertionError
     * with the class name, which fails the test.
     */
    private static <T extends Fragment> T page(PaihangbangActivity a, Class<T> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        throw new AssertionError(c.getName());
    }

    /** The names a ranking list shows, top first. */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) KnownUser.row(list, i).findViewById(R.id.name_tv)).getText().toString());
        }
        return out;
    }

    /**
     * Logs in, builds the ranking screen, and waits until both day lists have adapters. It returns
     * them in the fixed order people, then teams, which is how callers index them.
     */
    private static RecyclerView[] rankings(String uid, String city) {
        KnownUser.login(uid, city);
        PaihangbangActivity a = Robolectric.buildActivity(PaihangbangActivity.class).setup().get();
        final RecyclerView people = (RecyclerView) page(a, PersonDayFragment.class).getView().findViewById(R.id.recycler_view);
        final RecyclerView teams = (RecyclerView) page(a, TeamDayFragment.class).getView().findViewById(R.id.recycler_view);
        Net.waitFor(() -> people.getAdapter() != null && teams.getAdapter() != null);
        return new RecyclerView[]{people, teams};
    }

    /** Each city's rankings hold its own staff and teams only; a Taiyuan runner is challenged. */
    @Test
    public void rankingsAndAStepChallenge() {
        // The Suozhou lists hold only that city's single person and single team.
        RecyclerView[] sz = rankings("u1004", "suozhou");
        assertEquals(Arrays.asList("赵科员"), names(sz[0]));
        assertEquals(Arrays.asList("朔州支队"), names(sz[1]));

        RecyclerView[] ty = rankings("u1001", "taiyuan");
        RecyclerView people = ty[0];
        // Taiyuan lists its two people top first, so 李队员 leads.
        assertEquals(Arrays.asList("李队员", "张调度"), names(people));
        assertEquals(Arrays.asList("迎泽大队", "太原支队"), names(ty[1]));
        // Tapping pk_layout on the top row challenges that runner. The outcome shows only as a
        // toast, so the latest toast is polled.
        Ui.tap(KnownUser.row(people, 0).findViewById(R.id.pk_layout));
        Net.waitFor(() -> "发起PK成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The steps a ranking shows for the row named name (null if none). */
    private static String steps(RecyclerView list, String name) {
        // Returns null when no row has the name, so a waitFor on "16000".equals(...) stays false
        // instead of throwing.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = KnownUser.row(list, i);
            if (name.equals(((TextView) row.findViewById(R.id.name_tv)).getText().toString())) {
                return ((TextView) row.findViewById(R.id.bushu_tv)).getText().toString();
            }
        }
        return null;
    }

    /** Taps the icon beside a tab and picks entry pos of the list it drops down. */
    private static void pick(PaihangbangActivity a, int icon, int pos) {
        // Ui.touch is handed the icon's parent view and the text 选择. After that, the latest popup
        // window must be showing.
        Ui.touch((View) a.findViewById(icon).getParent(), "选择");
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        ListView list = (ListView) menu.getContentView();
        // Passes pos as both the position and the id of the clicked entry.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        // Drains the main looper so work posted by the selection runs before the helper returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The week and month rankings, from the icons beside the tabs, add up the days (9000 today, 7000 yesterday). */
    @Test
    public void weekAndMonthRankings() {
        KnownUser.login("u1001", "taiyuan");
        PaihangbangActivity a = Robolectric.buildActivity(PaihangbangActivity.class).setup().get();
        final RecyclerView people = (RecyclerView) page(a, PersonDayFragment.class).getView().findViewById(R.id.recycler_view);
        final RecyclerView teams = (RecyclerView) page(a, TeamDayFragment.class).getView().findViewById(R.id.recycler_view);
        Net.waitFor(() -> people.getAdapter() != null && teams.getAdapter() != null);
        // Day rankings show only today's 9000.
        assertEquals("9000", steps(people, "张调度"));
        assertEquals("9000", steps(teams, "太原支队"));

        // Entry 1 of the person menu switches to the week ranking, where 9000 + 7000 = 16000.
        pick(a, R.id.person_iv, 1);
        assertEquals("个人周排行", ((TextView) a.findViewById(R.id.main_home_tv)).getText().toString());
        Net.waitFor(() -> "16000".equals(steps(people, "张调度")));

        // Entry 2 of the team menu switches to the month ranking. The team total is also 16000,
        // summed from the same two days.
        pick(a, R.id.team_iv, 2);
        assertEquals("团队月排行", ((TextView) a.findViewById(R.id.main_store_tv)).getText().toString());
        Net.waitFor(() -> "16000".equals(steps(teams, "太原支队")));
    }

    @Test
    public void battleZoneArticleOpens() {
        KnownUser.login("u1001", "taiyuan");
        ZhanquListActivity zones = Robolectric.buildActivity(ZhanquListActivity.class).setup().get();
        final ListView list = (ListView) zones.findViewById(R.id.list);
        Net.waitFor(() -> list.getAdapter() != null);
        // The zone list holds two articles.
        assertEquals(2, list.getAdapter().getCount());
        Ui.tap(list.getAdapter().getView(0, null, list).findViewById(R.id.tv_danwei));
        Intent next = shadowOf(zones).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        // The first row may be either article, so the aid may be a5 or a6.
        assertTrue(next.getStringExtra("aid").matches("a[56]"));
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, next).setup().get();
        // The detail screen loads a URL carrying the same aid that the list passed.
        assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl().contains("ylarticle.htm?aid=" + next.getStringExtra("aid")));
    }
}
