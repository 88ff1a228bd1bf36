/*
 * Drives the alarm screens under Robolectric against a server rule shared by the class. Each test
 * logs in with either the dispatcher role or a staff role and checks what each screen shows and
 * which activity it starts next. Lists are read once their adapter is set. Each hop is checked by
 * next, whose Intent is then handed to the following Ui.open call. Results that pickers send back,
 * such as the chosen unit, car or map point, are fed to the waiting screen by hand with
 * receiveResult, because the shadows only record started activities. One test writes its alarm
 * straight to the server before working through the UI.
 */
package com.app.fire.known;

import static com.app.fire.known.Ui.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.fire.R;
import com.app.fire.home.activity.GetAllOrgActivity;
import com.app.fire.known.activity.AlarmActivity;
import com.app.fire.known.activity.DiaoDuDetailsActivity;
import com.app.fire.known.activity.EndZhanDouActivity;
import com.app.fire.known.activity.FabuJingQingActivity;
import com.app.fire.known.activity.GetAllOrgByIdActivity;
import com.app.fire.known.activity.GetEndAlarmActivity;
import com.app.fire.known.activity.GetIngAlarmActivity;
import com.app.fire.known.activity.GetMapLngLatActivity;
import com.app.fire.known.activity.NewJingqingActivity;
import com.app.fire.testing.Net;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

/** Ongoing alarms, their history, publishing an alarm and ending a battle (the dispatcher's role decides). */
@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {

    /**
     * One server resource spans the whole class, so every test talks to the same one; names made
     * with System.nanoTime keep the alarms one test publishes apart from any other's.
     */
    @ClassRule
    public static final ExternalResource SERVER = Net.server();


    /**
     * Applied around each test method, unlike SERVER, which is applied once for the class.
     */
    @Rule

    public final ExternalResource settle = Net.settle();

    /**
     * Returns the screen's R.id.list after Net.waitFor has seen an adapter on it; callers search
     * rows with Ui.row only after this, since a list without an adapter has no rows.
     */
    private static ListView loaded(Activity a) {
        final ListView list = (ListView) a.findViewById(R.id.list);
        Net.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * Takes the next started activity from the shadow's queue and asserts its class is c; each
     * call consumes one start, so two expected starts need two calls in order. The returned Intent
     * is what the test passes to Ui.open to build the next screen.
     */
    private static Intent next(Activity a, Class<?> c) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * With the staff role, the publish button stays GONE, and the 迎泽商厦 row, shown as 战斗中, passes
     * its sid and its coordinates as strings to the dispatch map.
     */
    @Test
    public void ongoingAlarmOpensItsDispatchMap() {
        Ui.login("u1002", "R2staff", 100);
        GetIngAlarmActivity a = open(GetIngAlarmActivity.class, null);
        View row = Ui.row(loaded(a), R.id.cpname, "迎泽商厦");
        assertEquals("战斗中", ((TextView) row.findViewById(R.id.status)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.bt_fabu).getVisibility());
        Ui.tap(row.findViewById(R.id.cpname));
        Intent i = next(a, DiaoDuDetailsActivity.class);
        assertEquals("j1", i.getStringExtra("sid"));
        assertEquals("112.561", i.getStringExtra("lng"));
        assertEquals("37.861", i.getStringExtra("lat"));
    }

    /**
     * From the ongoing list, choosecity leads to the ended-alarm history, and a history row opens
     * AlarmActivity.
     */
    @Test
    public void historyListsEndedAlarmsAndShowsOne() {
        Ui.login("u1002", "R2staff", 100);
        GetIngAlarmActivity a = open(GetIngAlarmActivity.class, null);
        Ui.click(a.findViewById(R.id.choosecity));
        GetEndAlarmActivity h = open(GetEndAlarmActivity.class, next(a, GetEndAlarmActivity.class));
        View row = Ui.row(loaded(h), R.id.cpname, "小店化工厂");
        Ui.tap(row.findViewById(R.id.cpname));
        AlarmActivity d = open(AlarmActivity.class, next(h, AlarmActivity.class));
        final TextView place = (TextView) d.findViewById(R.id.place);
        // The place text starts empty, so non-empty text shows the detail has arrived; describe is
        // then read without its own wait, but the units list is waited on separately.
        Net.waitFor(() -> place.getText().length() > 0);
        assertEquals("太原市小店区工业路8号", place.getText().toString());
        assertEquals("仓库冒烟", ((TextView) d.findViewById(R.id.describe)).getText().toString());
        ListView units = (ListView) d.findViewById(R.id.list);
        Net.waitFor(() -> units.getAdapter() != null);
        assertNotNull(Ui.row(units, R.id.cpname, "小店中队"));
    }

    /**
     * The full publishing flow as dispatcher: fill the form, pick a unit and one of its cars
     * through two nested pickers, take the map point, confirm, then find the new name in a freshly
     * opened ongoing list.
     */
    @Test
    public void dispatcherPublishesAnAlarm() {
        Ui.login("u1001", Ui.DISPATCHER, 100);
        GetIngAlarmActivity a = open(GetIngAlarmActivity.class, null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.bt_fabu).getVisibility());
        Ui.click(a.findViewById(R.id.bt_fabu));
        FabuJingQingActivity f = open(FabuJingQingActivity.class, next(a, FabuJingQingActivity.class));
        Ui.click(f.findViewById(R.id.bt_fabu1));
        NewJingqingActivity n = open(NewJingqingActivity.class, next(f, NewJingqingActivity.class));
        // The nanoTime suffix keeps the name distinct from alarms already on the server, so the
        // lookup at the end matches this alarm alone.
        String name = "测试商场" + System.nanoTime();
        ((EditText) n.findViewById(R.id.et_name)).setText(name);
        ((EditText) n.findViewById(R.id.et_place)).setText("太原市新建路1号");
        ((EditText) n.findViewById(R.id.et_floor)).setText("2");
        ((EditText) n.findViewById(R.id.et_grade)).setText("一级");
        ((EditText) n.findViewById(R.id.et_describe)).setText("二楼冒烟");

        // units and cars: 迎泽大队 with its 水罐车
        Ui.click(n.findViewById(R.id.tv_orgzdname));
        // toOrgs is kept because receiveResult has to be given the same Intent that started the
        // picker.
        Intent toOrgs = next(n, GetAllOrgActivity.class);
        GetAllOrgActivity orgs = open(GetAllOrgActivity.class, toOrgs);
        Ui.tap(Ui.row(loaded(orgs), R.id.tv_danwei, "迎泽大队").findViewById(R.id.tv_danwei));
        Intent toCars = next(orgs, GetAllOrgByIdActivity.class);
        GetAllOrgByIdActivity cars = open(GetAllOrgByIdActivity.class, toCars);
        Ui.click(Ui.row(loaded(cars), R.id.tv_device_name, "水罐车").findViewById(R.id.checkBox1));
        Ui.click(cars.findViewById(R.id.tv_right));
        // Results travel up in nesting order: the car picker's result goes to the unit picker, the
        // unit picker confirms with tv_right, and only then is its result passed to the form.
        shadowOf(orgs).receiveResult(toCars, shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());
        Ui.click(orgs.findViewById(R.id.tv_right));
        shadowOf(n).receiveResult(toOrgs, shadowOf(orgs).getResultCode(), shadowOf(orgs).getResultIntent());
        // The form shows the chosen unit's name followed by a slash.
        assertEquals("迎泽大队/", ((TextView) n.findViewById(R.id.tv_orgzdname)).getText().toString());

        // the point on the map: the map's centre, where the device is
        Ui.click(n.findViewById(R.id.tv_lng));
        Intent toMap = next(n, GetMapLngLatActivity.class);
        GetMapLngLatActivity map = open(GetMapLngLatActivity.class, toMap);
        // find walks the decor view depth-first and clicks the first Button it meets.
        Ui.click(find(map.getWindow().getDecorView(), Button.class));
        // The picker finishes with result code 22, and that same code is passed on to the form.
        assertEquals(22, shadowOf(map).getResultCode());
        shadowOf(n).receiveResult(toMap, 22, shadowOf(map).getResultIntent());
        assertTrue(((TextView) n.findViewById(R.id.tv_lng)).getText().toString().startsWith("经度："));

        // Publishing first shows a confirm dialog; only its tv_yes sends the alarm, after which
        // the form finishes and a 发布成功 toast appears.
        Ui.click(n.findViewById(R.id.bt_fabu));
        Dialog confirm = ShadowDialog.getLatestDialog();
        Ui.click(confirm.getWindow().getDecorView().findViewById(R.id.tv_yes));
        Net.waitFor(n::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // A new screen instance is opened rather than reusing a, and its list must contain the
        // name just published.
        GetIngAlarmActivity again = open(GetIngAlarmActivity.class, null);
        assertNotNull(Ui.row(loaded(again), R.id.cpname, name));
    }

    /** A car ticked and then unticked is not dispatched. */
    @Test
    public void untickedCarIsLeftOut() {
        // The car picker is opened directly with a unit id and name, without the unit picker in
        // front of it.
        Intent i = new Intent().putExtra("oid", "o11").putExtra("name", "迎泽大队");
        GetAllOrgByIdActivity cars = open(GetAllOrgByIdActivity.class, i);
        View box = Ui.row(loaded(cars), R.id.tv_device_name, "水罐车").findViewById(R.id.checkBox1);
        // Two clicks tick and then untick 水罐车, so the result carries only the still-ticked 泡沫车, as
        // single id and name extras.
        Ui.click(box);
        Ui.click(box);
        Ui.click(Ui.row(loaded(cars), R.id.tv_device_name, "泡沫车").findViewById(R.id.checkBox1));
        Ui.click(cars.findViewById(R.id.tv_right));
        assertEquals("c2", shadowOf(cars).getResultIntent().getStringExtra("id"));
        assertEquals("泡沫车", shadowOf(cars).getResultIntent().getStringExtra("name"));
    }

    /**
     * Only et_place is filled; the empty fields give the toast, and no confirm dialog is shown at
     * all.
     */
    @Test
    public void publishingWithAnEmptyFieldIsRefused() {
        Ui.login("u1001", Ui.DISPATCHER, 100);
        NewJingqingActivity n = open(NewJingqingActivity.class, null);
        ((EditText) n.findViewById(R.id.et_place)).setText("太原市新建路1号");
        Ui.click(n.findViewById(R.id.bt_fabu));
        assertEquals("填写信息不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * The alarm is created through the server's publish endpoint, then ended through the UI as
     * dispatcher; it must move from the ongoing list to the ended list.
     */
    @Test
    public void dispatcherEndsABattle() throws Exception {
        String name = "结束测试" + System.nanoTime();
        publish(name);
        Ui.login("u1001", Ui.DISPATCHER, 100);
        // For the dispatcher, bt_fabu1 is visible and a row opens EndZhanDouActivity, whereas for
        // staff the same row opens the dispatch map (see the test below).
        FabuJingQingActivity f = open(FabuJingQingActivity.class, null);
        assertEquals(View.VISIBLE, f.findViewById(R.id.bt_fabu1).getVisibility());
        Ui.tap(Ui.row(loaded(f), R.id.cpname, name).findViewById(R.id.cpname));
        EndZhanDouActivity e = open(EndZhanDouActivity.class, next(f, EndZhanDouActivity.class));
        Ui.click(e.findViewById(R.id.tv_yes));
        Net.waitFor(e::isFinishing);
        assertEquals("战斗已结束", ShadowToast.getTextOfLatestToast());
        GetEndAlarmActivity h = open(GetEndAlarmActivity.class, null);
        assertNotNull(Ui.row(loaded(h), R.id.cpname, name));
        // Ui.row returning null here means the ended alarm no longer appears in the ongoing list.
        assertNull(Ui.row(loaded(open(GetIngAlarmActivity.class, null)), R.id.cpname, name));
    }

    /** Without the dispatcher's role a row of the same list opens the dispatch map instead. */
    @Test
    public void withoutTheRoleARowOpensTheDispatchMap() {
        Ui.login("u1002", "R2staff", 100);
        FabuJingQingActivity f = open(FabuJingQingActivity.class, null);
        assertEquals(View.GONE, f.findViewById(R.id.bt_fabu1).getVisibility());
        Ui.tap(Ui.row(loaded(f), R.id.cpname, "迎泽商厦").findViewById(R.id.cpname));
        Intent i = next(f, DiaoDuDetailsActivity.class);
        assertEquals("j1", i.getStringExtra("sid"));
        assertEquals("112.561", i.getStringExtra("lng"));
    }

    /**
     * An unknown sid makes ending fail: a 结束失败 toast appears, the screen stays open, and tv_no is
     * what closes it.
     */
    @Test
    public void endingAnUnknownAlarmFails() {
        EndZhanDouActivity e = open(EndZhanDouActivity.class, new Intent().putExtra("sid", "nope"));
        Ui.click(e.findViewById(R.id.tv_yes));
        // The wait accepts any toast at all; its text is checked afterwards.
        Net.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("结束失败", ShadowToast.getTextOfLatestToast());
        assertTrue(!e.isFinishing());
        Ui.click(e.findViewById(R.id.tv_no));
        assertTrue(e.isFinishing());
    }

    /**
     * Sends one GET with the alarm's fields as query parameters, of which only the name is
     * URL-encoded. openStream sends the request, one byte is read, and the response is otherwise
     * ignored; try-with-resources closes the stream.
     */
    private static void publish(String name) throws Exception {
        String q = "cpname=" + URLEncoder.encode(name, "UTF-8") + "&place=p&floor=1&grade=g&describe=d&lng=112.5&lat=37.8"
                + "&cars=o11-c1&orgzdid=o11&orgzdname=x&releasePeople=u1001&city=taiyuan";
        try (InputStream in = new URL("http://fire-home.example/api/myNew2/publishJq.htm?" + q).openStream()) {
            in.read();
        }
    }

    /**
     * Pre-order depth-first search that returns the first view that is an instance of c, the root
     * included, or null when there is none. For example, if a layout holds a TextView and then a
     * Button, the TextView branch gives null and the Button is returned.
     */
    private static <V extends View> V find(View v, Class<V> c) {
        if (c.isInstance(v)) return c.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V f = find(((ViewGroup) v).getChildAt(i), c);
                if (f != null) return f;
            }
        }
        return null;
    }
}
