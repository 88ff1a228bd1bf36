/*
 * Opens the dispatch map of alarm j1 as a staff user before each test, then checks what its
 * buttons put on the Baidu map and which screens they start. Setup stores a device position in
 * shared preferences and waits for the units list to hold two rows, so every test starts from a
 * loaded alarm. Map content is read back from the overlays list. Markers with a type in their
 * extra info are counted or fetched by that type, markers without extra info are collected in
 * order by plain, and taps are simulated with performMarkerClick. Dialogs and started activities
 * are inspected through Robolectric shadows.
 */
package com.app.fire.known;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.fire.R;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.known.activity.BaiduMapDaohangActivity;
import com.app.fire.known.activity.DiaoDuDetailsActivity;
import com.app.fire.known.activity.GetCarFeActicity;
import com.app.fire.known.activity.PanoramaActivity;
import com.app.fire.known.activity.WebActivity;
import com.app.fire.known.activity.YuAnListAcitivity;
import com.app.fire.testing.Net;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** An alarm's dispatch map, reinforcement information, route, street view, hazmat portal and plans. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTest {

    /**
     * A single server for the whole class.
     */
    @ClassRule
    public static final ExternalResource SERVER = Net.server();


    /**
     * Applied around each test method.
     */
    @Rule

    public final ExternalResource settle = Net.settle();

    /**
     * Rebuilt by openTheAlarm before each test; map is the map of d's bmapView.
     */
    private DiaoDuDetailsActivity d;
    private BaiduMap map;

    /**
     * The stored position 112.55/37.87 is the device's own and later comes back as a route's dlng
     * and dlat, while the alarm's point 112.561/37.861 arrives in the intent.
     */
    @Before
    public void openTheAlarm() {
        Ui.login("u1002", "R2staff", 100);
        SharePrefrenceUtil u = new SharePrefrenceUtil(RuntimeEnvironment.getApplication());
        u.setLongitude("112.55");
        u.setLatitude("37.87");
        Intent i = new Intent().putExtra("sid", "j1").putExtra("lng", "112.561").putExtra("lat", "37.861");
        // setup() takes the activity through creation, start and resume, so the map and list exist
        // before the wait.
        d = Robolectric.buildActivity(DiaoDuDetailsActivity.class, i).setup().get();
        map = ((MapView) d.findViewById(R.id.bmapView)).getMap();
        final ListView units = (ListView) d.findViewById(R.id.list);
        // Waiting for exactly two rows, not just for an adapter, ensures the units have loaded
        // before any test reads them.
        Net.waitFor(() -> units.getAdapter() != null && units.getAdapter().getCount() == 2);
    }

    /**
     * Latitude 0 is the wildcard of the two-argument form.
     */
    private Marker marker(String type) {
        return marker(type, 0);
    }

    /** A marker of the type (at latitude lat, if not 0). */
    private Marker marker(String type, double lat) {
        // Returns the first match in overlay order and skips markers without extra info. Latitude
        // is compared with ==, so a caller must pass the exact value, such as 37.86.
        for (Overlay o : map.getOverlays()) {
            if (o instanceof Marker && ((Marker) o).getExtraInfo() != null && type.equals(((Marker) o).getExtraInfo().getString("type"))
                    && (lat == 0 || ((Marker) o).getPosition().latitude == lat)) {
                return (Marker) o;
            }
        }
        return null;
    }

    /**
     * A dialog's views live in its own window, not in the activity's tree, so they are looked up
     * from the dialog's decor view.
     */
    private static TextView in(Dialog dialog, int id) {
        return (TextView) dialog.getWindow().getDecorView().findViewById(id);
    }

    /**
     * Same check as in the other tests, always on d's started activities; each call consumes one
     * start.
     */
    private Intent next(Class<?> c) {
        Intent i = shadowOf(d).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * One walk through the map's layers. Each step adds to the same map, so later waits look for a
     * new marker type rather than a total count.
     */
    @Test
    public void dispatchMapShowsTheFireUnitsWaterAndCars() {
        assertEquals("迎泽商厦", ((TextView) d.findViewById(R.id.tv_cpname)).getText().toString());
        assertEquals("三楼商铺起火", ((TextView) d.findViewById(R.id.tv_describe)).getText().toString());
        assertNotNull(Ui.row((ListView) d.findViewById(R.id.list), R.id.cpname, "迎泽大队"));

        // water sources in the radius, with its circle
        Ui.click(d.findViewById(R.id.bt_water));
        // The overlay count has to pass two before the circle is searched for.
        Net.waitFor(() -> map.getOverlays().size() > 2);
        boolean circle = false;
        for (Overlay o : map.getOverlays()) circle |= o instanceof Circle;
        assertTrue(circle);
        // a water source's marker (the clusters' listener is the map's first) opens its card
        map.performMarkerClick(plain().get(1));
        assertEquals("编号 : TY-001", in(ShadowDialog.getLatestDialog(), R.id.tv_title).getText().toString());
        // Exactly one dialog must have been shown, although the map has more than one marker
        // listener.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // the units nearby; one of them, and the way there
        Ui.click(d.findViewById(R.id.bt_danwei));
        // Units are fetched only after bt_danwei, so the wait is for the first marker typed cop.
        Net.waitFor(() -> marker("cop") != null);
        map.performMarkerClick(marker("cop"));
        Dialog company = ShadowDialog.getLatestDialog();
        assertTrue(in(company, R.id.tv_title).getText().toString().startsWith("单位名称 : "));
        Ui.click(in(company, R.id.tv5));
        // For a unit's route, lng must not be 0.0, and dlng is the device longitude stored in
        // setup.
        Intent route = next(BaiduMapDaohangActivity.class);
        assertTrue(!"0.0".equals(route.getStringExtra("lng")));
        assertEquals("112.55", route.getStringExtra("dlng"));

        // the alarm's cars where their GPS puts them
        Ui.click(d.findViewById(R.id.bt_car));
        // bt_car opens a chooser dialog, and its tv_chu_cars puts the alarm's cars on the map as
        // markers typed cars.
        Ui.click(in(ShadowDialog.getLatestDialog(), R.id.tv_chu_cars));
        Net.waitFor(() -> marker("cars") != null);
        map.performMarkerClick(marker("cars"));
        String unit = in(ShadowDialog.getLatestDialog(), R.id.tv_zhongdui).getText().toString();
        // The unit text must be 所属中队 : followed by a name ending in 队; the text also serves as the
        // failure message.
        assertTrue(unit, unit.matches("所属中队 : .*队"));

        // the units list folds away under its word
        Ui.touch(d.getWindow().getDecorView(), "出警单位");
        // isShown is false once the view or any ancestor is hidden.
        assertFalse(d.findViewById(R.id.list).isShown());

        Ui.click(d.findViewById(R.id.traffice));
        assertTrue(map.isTrafficEnabled());
    }

    /** The view of class c reading text on the dispatch map's screen (null if none). */
    private <V extends TextView> V control(Class<V> c, String text) {
        return control(d.getWindow().getDecorView(), c, text);
    }

    /**
     * Pre-order depth-first search like AlarmsTest.find, but the view must also show exactly text;
     * the first match wins, and null comes back if nothing matches.
     */
    private static <V extends TextView> V control(View v, Class<V> c, String text) {
        if (c.isInstance(v) && text.equals(((TextView) v).getText().toString())) return c.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V f = control(((ViewGroup) v).getChildAt(i), c, text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The traffic switch turns the map's traffic on and off again. */
    @Test
    public void trafficSwitch() {
        // The CheckBox is found by its label, and two clicks must turn traffic on and then off.
        CheckBox traffic = control(CheckBox.class, "实时路况");
        Ui.click(traffic);
        assertTrue(map.isTrafficEnabled());
        Ui.click(traffic);
        assertFalse(map.isTrafficEnabled());
    }

    /** The markers that carry no extra info (the fire's, water sources', search results'), in the order added. */
    private List<Marker> plain() {
        // The order follows getOverlays, which the position list in the nearby test depends on.
        List<Marker> out = new ArrayList<Marker>();
        for (Overlay o : map.getOverlays()) if (o instanceof Marker && ((Marker) o).getExtraInfo() == null) out.add((Marker) o);
        return out;
    }

    /** The nearby search (its button) clears the units shown and marks the places named or kinded 单位 within the radius of the fire, nearest first. */
    @Test
    public void nearbySearchMarksTheUnitsAround() {
        // Units are shown first so the test can see the search clear them.
        Ui.click(d.findViewById(R.id.bt_danwei));
        Net.waitFor(() -> count("cop") > 0);
        Ui.click(control(Button.class, "周边搜索"));
        // No wait comes between the click and these checks, so both the clearing and the result
        // markers must already be in place when the click returns.
        assertEquals(0, count("cop"));
        List<String> found = new ArrayList<String>();
        for (Marker m : plain()) found.add(m.getPosition().latitude + "," + m.getPosition().longitude);
        // 迎泽商厦, the power office (单位 in its name), 迎泽宾馆; then the fire's own marker. The hospital and school nearby are not units.
        assertEquals(Arrays.asList("37.8615,112.5605", "37.8635,112.5645", "37.865,112.555", "37.861,112.561"), found);
        // a tap on a result passes the screen's own listener and reaches the result's, which tells the place
        assertTrue(map.performMarkerClick(plain().get(0)));
        // The toast joins the place's name and address with a colon and a space.
        assertEquals("迎泽商厦: 太原市迎泽大街100号", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Counts markers whose extra-info type equals type; markers without extra info never count.
     */
    private int count(String type) {
        int n = 0;
        for (Overlay o : map.getOverlays()) {
            if (o instanceof Marker && ((Marker) o).getExtraInfo() != null && type.equals(((Marker) o).getExtraInfo().getString("type"))) n++;
        }
        return n;
    }

    /** The radius button chosen decides which units the map shows: 迎泽商厦 is within 500 m of the fire, 迎泽宾馆 about 700 m off. */
    @Test
    public void theRadiusDecidesWhichUnitsShow() {
        // The radius is chosen by touching its label; choosing it fetches nothing, so bt_danwei
        // must be clicked again.
        Ui.touch(d.getWindow().getDecorView(), "500米");
        Ui.click(d.findViewById(R.id.bt_danwei));
        Net.waitFor(() -> count("cop") > 0);
        assertEquals(1, count("cop"));
        // Switching to 1000米 removes the units already shown, so the count is 0 before the new
        // fetch.
        Ui.touch(d.getWindow().getDecorView(), "1000米");
        assertEquals(0, count("cop"));
        Ui.click(d.findViewById(R.id.bt_danwei));
        // At 1000 m, both 迎泽商厦 and 迎泽宾馆 (about 700 m away) are in range, so the wait needs more
        // than one.
        Net.waitFor(() -> count("cop") > 1);
        assertEquals(2, count("cop"));
    }

    /**
     * Three searches and a tree: the reinforcement units' markers with their cars, cars by type
     * with their unit, car types by unit, and then the idle cars opened from the car chooser.
     */
    @Test
    public void reinforcementInformation() {
        Ui.click(d.findViewById(R.id.bt_car));
        Ui.click(in(ShadowDialog.getLatestDialog(), R.id.tv_zhongdui));
        Net.waitFor(() -> marker("zd") != null);
        // The zd marker at latitude 37.86 exactly is tapped, and its dialog's list fills with that
        // unit's cars.
        map.performMarkerClick(marker("zd", 37.86));
        final ListView cars = (ListView) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.list);
        Net.waitFor(() -> cars.getAdapter() != null);

        Ui.click(d.findViewById(R.id.tv_car_search_org));
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.getWindow().getDecorView().findViewById(R.id.editText)).setText("水罐车");
        Ui.touch(search.getWindow().getDecorView(), "搜索");
        final ListView found = (ListView) search.getWindow().getDecorView().findViewById(R.id.list);
        Net.waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() > 0);
        assertNotNull(Ui.row(found, R.id.tv_org, "迎泽大队"));
        // a second search that finds nothing clears the rows
        ((EditText) search.getWindow().getDecorView().findViewById(R.id.editText)).setText("直升机");
        Ui.touch(search.getWindow().getDecorView(), "搜索");
        // The same ListView is watched until its row count falls to 0.
        Net.waitFor(() -> found.getAdapter().getCount() == 0);
        Ui.click(d.findViewById(R.id.tv_org_search_car));
        Dialog byOrg = ShadowDialog.getLatestDialog();
        final ListView types = (ListView) byOrg.getWindow().getDecorView().findViewById(R.id.list);
        for (String org : new String[]{"迎泽大队", "无此单位"}) {
            ((EditText) byOrg.getWindow().getDecorView().findViewById(R.id.editText)).setText(org);
            Ui.touch(byOrg.getWindow().getDecorView(), "搜索");
            // For 迎泽大队 the condition needs a non-empty list, and for the other name an empty one;
            // comparing the two booleans makes each pass wait for its own outcome.
            Net.waitFor(() -> types.getAdapter() != null && (types.getAdapter().getCount() > 0) == "迎泽大队".equals(org));
        }

        Ui.click(d.findViewById(R.id.bt_car));
        Ui.click(in(ShadowDialog.getLatestDialog(), R.id.tv_weichu_cars));
        // The idle cars screen is built from the Intent that the chooser's tv_weichu_cars started,
        // and its id_tree list must get rows.
        Activity idle = Robolectric.buildActivity(GetCarFeActicity.class, next(GetCarFeActicity.class)).setup().get();
        final ListView tree = (ListView) idle.findViewById(R.id.id_tree);
        Net.waitFor(() -> tree.getAdapter() != null && tree.getAdapter().getCount() > 0);
    }

    /**
     * Each of the four buttons starts one screen. The route gets the alarm's lng and the device's
     * stored dlat, street view opens at the alarm's latitude 37.861, the hazmat button passes a
     * fixed url, and the plans list searches by the alarm's name.
     */
    @Test
    public void routeStreetViewHazmatAndPlans() {
        Ui.click(d.findViewById(R.id.bt_luxian));
        Intent route = next(BaiduMapDaohangActivity.class);
        assertEquals("112.561", route.getStringExtra("lng"));
        assertEquals("37.87", route.getStringExtra("dlat"));

        Ui.click(d.findViewById(R.id.bt_pano));
        PanoramaActivity pano = Robolectric.buildActivity(PanoramaActivity.class, next(PanoramaActivity.class)).setup().get();
        // The panorama screen's PanoramaView is the first child of android.R.id.content.
        PanoramaView view = (PanoramaView) ((android.view.ViewGroup) pano.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(37.861, view.getLat(), 1e-9);

        Ui.click(d.findViewById(R.id.bt_weihua));
        assertEquals("http://www.hazmat-portal.example/", next(WebActivity.class).getStringExtra("url"));

        Ui.click(d.findViewById(R.id.bt_yuan));
        assertEquals("迎泽商厦", next(YuAnListAcitivity.class).getStringExtra("search"));
    }
}
