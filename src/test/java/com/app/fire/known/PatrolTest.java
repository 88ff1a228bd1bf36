/*
 * Exercises the patrol and hazard screens. Each test stores a user with Ui.login, opens a screen
 * with Ui.open, waits for the data it loads and follows the Intent it starts. Role ids and type
 * decide what shows: the dispatcher sees district counts, a brigade staff user sees only its own
 * area, and a 300 reply ends in a no-right toast. Lists are read row by row through Ui.row, which
 * builds each adapter view and matches a TextView's text.
 */
package com.app.fire.known;

import static com.app.fire.known.Ui.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.app.fire.R;
import com.app.fire.known.activity.CalendarActivity;
import com.app.fire.known.activity.NotDoneActivity;
import com.app.fire.known.activity.TYCarFenActivity;
import com.app.fire.known.activity.WebActivity;
import com.app.fire.known.activity.XunAreaActivity;
import com.app.fire.known.activity.XunYingActivity;
import com.app.fire.known.calendars.CalendarDateView;
import com.app.fire.testing.Net;
import com.baidu.mapapi.map.MapView;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Vehicles on the map, patrol and hazard counts by area, their history by date, unfinished items. */
@RunWith(RobolectricTestRunner.class)
public class PatrolTest {

    @ClassRule
    public static final ExternalResource SERVER = Net.server();


    @Rule

    public final ExternalResource settle = Net.settle();

    /**
     * Consumes one recorded start of a and checks its target class; a null Intent fails here.
     */
    private static Intent next(Activity a, Class<?> c) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    private static ListView loaded(Activity a) {
        final ListView list = (ListView) a.findViewById(R.id.list);
        // Returns only once the adapter is set and holds a row, so callers can search its rows at
        // once.
        Net.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    /** The patrol (0) or hazard (1) page of XunYingActivity once its role answer is shown. */
    private static View page(XunYingActivity a, int i) {
        // Fragment i in the manager's list is taken to be page i. The wait ends once exactly one
        // of linear and ry is visible, which is the sign that the role answer has been applied.
        final View v = ((Fragment) a.getSupportFragmentManager().getFragments().get(i)).getView();
        Net.waitFor(() -> v.findViewById(R.id.linear).getVisibility() != v.findViewById(R.id.ry).getVisibility());
        return v;
    }

    @Test
    public void vehiclesOnTheMap() {
        Ui.login("u1001", Ui.DISPATCHER, 100);
        TYCarFenActivity a = open(TYCarFenActivity.class, null);
        final MapView map = (MapView) a.findViewById(R.id.bmapView);
        // Waits for at least four overlays on the map.
        Net.waitFor(() -> map.getMap().getOverlays().size() >= 4);
    }

    @Test
    public void patrolCountsOfAnAreaOpenACompanysRecord() {
        Ui.login("u1001", Ui.DISPATCHER, 100);
        XunYingActivity x = open(XunYingActivity.class, null);
        View xun = page(x, 0);
        // The dispatcher's page shows the district entry tv_yin and hides the own-area entry
        // tv_area.
        assertTrue(xun.findViewById(R.id.tv_yin).isShown());
        assertFalse("the brigade's own area is not the leader's", xun.findViewById(R.id.tv_area).isShown());
        Ui.tap(xun.findViewById(R.id.tv_yin));
        Intent i = next(x, XunAreaActivity.class);
        assertEquals("迎泽区", i.getStringExtra("areas"));
        XunAreaActivity area = open(XunAreaActivity.class, i);
        // Ui.row returns null when no row reads the name, so a missing company fails at the next
        // dereference.
        View row = Ui.row(loaded(area), R.id.tv_name, "迎泽商厦");
        // The record count reads as two numbers in parentheses, for example (3/5).
        assertTrue(((TextView) area.findViewById(R.id.tv_record)).getText().toString().matches("\\(\\d+/\\d+\\)"));
        Ui.tap(row.findViewById(R.id.more));
        // Only the prefix is checked, because the URL ends with a date.
        assertTrue(next(area, WebActivity.class).getStringExtra("url").startsWith("https://service.example/open/xgJsp.htm?city=taiyuan&sid=cp1&date="));
    }

    @Test
    public void hazardsOfTheBrigadesOwnArea() {
        Ui.login("u1002", "R2staff", 100);
        XunYingActivity x = open(XunYingActivity.class, null);
        // Ui.click selects the hazard tab and idles the looper before page 1 is read.
        Ui.click(x.findViewById(R.id.main_store_liner));
        View yin = page(x, 1);
        TextView own = (TextView) yin.findViewById(R.id.tv_area);
        assertEquals("迎泽区", own.getText().toString());
        assertTrue(own.isShown());
        assertFalse("the districts are the leader's", yin.findViewById(R.id.tv_yin).isShown());
        Ui.tap(own);
        Intent i = next(x, XunAreaActivity.class);
        // The Intent from the own-area entry carries the hazard type as well as the area.
        assertEquals("隐患", i.getStringExtra("type"));
        XunAreaActivity area = open(XunAreaActivity.class, i);
        View row = Ui.row(loaded(area), R.id.tv_name, "迎泽商厦");
        assertEquals("迎泽大街100号", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        Ui.tap(row.findViewById(R.id.more));
        assertEquals("https://service.example/open/yhJsp.htm?city=taiyuan&sid=h1", next(area, WebActivity.class).getStringExtra("url"));
    }

    /** A 300 reply means no right: the patrol page of a user without a patrol role, the vehicle map of a user of type 1. */
    @Test
    public void aReplyOf300IsNoRight() {
        // This uid with R2staff gets the 300 reply on the patrol page.
        Ui.login("u1004", "R2staff", 100);
        open(XunYingActivity.class, null);
        Net.waitFor(() -> "没有权限".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toast record keeps the first no-right toast from ending the second wait
        // early.
        ShadowToast.reset();
        Ui.login("u1003", "", 1);
        TYCarFenActivity a = open(TYCarFenActivity.class, null);
        Net.waitFor(() -> "没有权限".equals(ShadowToast.getTextOfLatestToast()));
        // After the no-right reply, nothing is drawn on the map.
        assertEquals(0, ((MapView) a.findViewById(R.id.bmapView)).getMap().getOverlays().size());
    }

    @Test
    public void historyByDate() {
        XunAreaActivity area = open(XunAreaActivity.class, new Intent().putExtra("areas", "迎泽区").putExtra("type", "巡检"));
        // The history entry passes the area on to the calendar under the key area.
        Ui.click(area.findViewById(R.id.tv_history));
        Intent i = next(area, CalendarActivity.class);
        assertEquals("迎泽区", i.getStringExtra("area"));
        CalendarActivity c = open(CalendarActivity.class, i);
        assertNotNull(Ui.row(loaded(c), R.id.tv_name, "迎泽商厦"));

        CalendarDateView pager = (CalendarDateView) c.findViewById(R.id.calendarDateView);
        ViewGroup month = null;
        for (int k = 0; k < pager.getChildCount(); k++) {
            // The pager shows the child whose left edge equals its scroll offset, so that child's
            // cells are the visible month.
            if (pager.getChildAt(k).getLeft() == pager.getScrollX()) month = (ViewGroup) pager.getChildAt(k); // the month shown
        }
        View first = null;
        // The loop stops at the first cell reading 1, so a later cell with the same text is not
        // chosen.
        for (int k = 0; first == null && k < month.getChildCount(); k++) {
            if ("1".equals(((TextView) month.getChildAt(k).findViewById(R.id.text)).getText().toString())) first = month.getChildAt(k);
        }
        Ui.click(first);
        // Choosing day 1 sets the title to end in 01.
        assertTrue(((TextView) c.findViewById(R.id.tv_title)).getText().toString().endsWith("01"));
        Ui.row(loaded(c), R.id.tv_name, "迎泽商厦");
    }

    @Test
    public void unfinishedItemShowsItsTitle() {
        NotDoneActivity n = open(NotDoneActivity.class, new Intent().putExtra("title", "装备管理"));
        // The title comes from the title extra.
        assertEquals("装备管理", ((TextView) n.findViewById(R.id.center_titile)).getText().toString());
    }
}
