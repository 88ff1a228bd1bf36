/*
 * Walks the resource screens under Robolectric, building each next activity from the intent the
 * previous one started. The water-source search leads to the list and then the detail, with the
 * Taiyuan variant showing sources as map markers that cluster at low zoom. Other tests cover a
 * key-unit search down to its parts and a station-type equipment tree down to per-item counts. The
 * search helper types, drains the main looper, clicks and returns whatever intent was started, so
 * callers can check both a refused search and a started one. Each test logs in first, because the
 * screens load data for the logged-in user's city.
 */
package com.app.fire.known.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.fire.R;
import com.app.fire.known.Ui;
import com.app.fire.known.KnownUser;
import com.app.fire.testing.Net;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Water sources, the Taiyuan water map, key units, equipment by station type. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * Shared by every test in the class, since JUnit applies a ClassRule once around the class.
     */
    @ClassRule
    public static final ExternalResource SERVER = Net.server();


    /**
     * Applied around each test separately.
     */
    @Rule

    public final ExternalResource settle = Net.settle();

    /**
     * Returns the next started intent, or null when the click starts nothing. The Taiyuan water
     * screen is passed here as well, so its class is a ShuiYuanSearchAcitivity.
     */
    private static Intent search(ShuiYuanSearchAcitivity screen, String text) {
        ((EditText) screen.findViewById(R.id.editText)).setText(text);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        // Without the idle above, a second call on the same screen would have its click ignored,
        // as the comment there explains.
        screen.findViewById(R.id.sousuo).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void searchWaterSourceAndViewIt() {
        KnownUser.login("u1004", "suozhou");
        ShuiYuanSearchAcitivity screen = Robolectric.buildActivity(ShuiYuanSearchAcitivity.class).setup().get();
        // An empty query starts no screen, so the helper returns null, and the toast below is the
        // only outcome.
        assertNull(search(screen, ""));
        assertEquals("请输出搜索内容", ShadowToast.getTextOfLatestToast());
        Intent next = search(screen, "平鲁");
        ShuiYuanListActivity listScreen = Robolectric.buildActivity(ShuiYuanListActivity.class, next).setup().get();
        final ListView list = (ListView) listScreen.findViewById(R.id.list);
        Net.waitFor(() -> list.getAdapter() != null);
        // The query 平鲁 matches exactly one Suozhou source.
        assertEquals(1, list.getAdapter().getCount());
        // Tapping tv_danwei on a freshly built row view starts WaterActivity, and its intent is
        // taken from listScreen's shadow.
        Ui.tap(list.getAdapter().getView(0, null, list).findViewById(R.id.tv_danwei));
        WaterActivity water = Robolectric.buildActivity(WaterActivity.class, shadowOf(listScreen).getNextStartedActivity()).setup().get();
        assertEquals("SZ-002", ((TextView) water.findViewById(R.id.tv_code)).getText().toString());
        // The trailing space is part of the expected text.
        assertEquals("冬季防冻 ", ((TextView) water.findViewById(R.id.tv_mark)).getText().toString());
    }

    @Test
    public void taiyuanWaterOnTheMapAndNavigate() {
        KnownUser.login("u1001", "taiyuan");
        TYWaterAcitivity screen = Robolectric.buildActivity(TYWaterAcitivity.class).setup().get();
        Intent next = search(screen, "TY-002");
        assertEquals(TYWaterListActivity.class.getName(), next.getComponent().getClassName());
        final TYWaterListActivity map = Robolectric.buildActivity(TYWaterListActivity.class, next).setup().get();
        // Markers are added after the data loads, so the wait is on the overlay count. One marker
        // matches the single list row.
        Net.waitFor(() -> map.mBaiduMap.getOverlays().size() == 1);
        assertEquals(1, map.mBaiduMap.getOverlays().size());
        assertEquals(1, ((ListView) map.findViewById(R.id.list)).getAdapter().getCount());

        // The marker click opens a dialog titled with the source code. Its tv5 view starts
        // navigation.
        map.mBaiduMap.performMarkerClick((Marker) map.mBaiduMap.getOverlays().get(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("编号 : TY-002", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv5).performClick();
        Intent nav = shadowOf(map).getNextStartedActivity();
        assertEquals(BaiduMapDaohangActivity.class.getName(), nav.getComponent().getClassName());
        // Coordinates travel as string extras "lng" and "lat", not as numbers.
        assertEquals("112.571", nav.getStringExtra("lng"));
        assertEquals("37.742", nav.getStringExtra("lat"));
    }

    @Test
    public void nearbyWaterSourcesClusterUntilZoomedIn() {
        KnownUser.login("u1001", "taiyuan");
        // Built straight from an intent with the "search" extra, which skips the search screen.
        // The prefix TY- matches three sources.
        final TYWaterListActivity map = Robolectric.buildActivity(TYWaterListActivity.class, new Intent().putExtra("search", "TY-")).setup().get();
        final ListView list = (ListView) map.findViewById(R.id.list);
        Net.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // zoomed out to the city (TY-001 and TY-003 are about 1 km apart, TY-002 13 km away)
        map.mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(37.8, 112.56)).zoom(12).build()));
        // At zoom 12 the three sources become two markers: TY-001 and TY-003 merge into one
        // cluster, and TY-002 stands alone.
        assertEquals(2, map.mBaiduMap.getOverlays().size());
        // Overlay 0 is the cluster here, so its click gives a count toast of 2 instead of a
        // dialog.
        map.mBaiduMap.performMarkerClick((Marker) map.mBaiduMap.getOverlays().get(0));
        assertEquals("有2个水源", ShadowToast.getTextOfLatestToast());
        // a row zooms the map in to 18, where every source has its own marker
        Ui.tap(list.getAdapter().getView(0, null, list).findViewById(R.id.tv_title));
        // A delta of 0 demands exactly 18.
        assertEquals(18f, map.mBaiduMap.getMapStatus().zoom, 0);
        // At 18 the cluster splits, so each of the three sources gets its own marker.
        assertEquals(3, map.mBaiduMap.getOverlays().size());
    }

    @Test
    public void keyUnitAndItsParts() {
        KnownUser.login("u1001", "taiyuan");
        SearchCompanyAcitivity screen = Robolectric.buildActivity(SearchCompanyAcitivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.editText)).setText("化工");
        // The search for 化工 starts CopListByCoditionActivity, which is built from that intent.
        screen.findViewById(R.id.sousuo).performClick();
        CopListByCoditionActivity units = Robolectric.buildActivity(CopListByCoditionActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        final ListView list = (ListView) units.findViewById(R.id.list);
        Net.waitFor(() -> list.getAdapter() != null);
        Ui.tap(list.getAdapter().getView(0, null, list).findViewById(R.id.tv_danwei));
        Intent next = shadowOf(units).getNextStartedActivity();
        // The first unit row hands its id cp2 to TYCompanyActivity as "sid".
        assertEquals("cp2", next.getStringExtra("sid"));
        TYCompanyActivity unit = Robolectric.buildActivity(TYCompanyActivity.class, next).setup().get();
        final ListView parts = (ListView) unit.findViewById(R.id.list);
        Net.waitFor(() -> parts.getAdapter() != null);
        // tv_name is read as a field of the activity rather than looked up by id.
        assertEquals("小店化工厂", unit.tv_name.getText().toString());
        assertEquals(1, parts.getAdapter().getCount());
    }

    @Test
    public void equipmentOfAStationType() {
        KnownUser.login("u1004", "suozhou");
        ZbByzdTypeActivity types = Robolectric.buildActivity(ZbByzdTypeActivity.class).setup().get();
        // The tv2 row of the type screen starts ZFCQListActivity for that station type.
        types.findViewById(R.id.tv2).performClick();
        ZFCQListActivity stations = Robolectric.buildActivity(ZFCQListActivity.class, shadowOf(types).getNextStartedActivity()).setup().get();
        final ListView orgs = (ListView) stations.findViewById(R.id.id_tree);
        Net.waitFor(() -> orgs.getAdapter() != null);
        // Tapping the first org label starts the item tree ZFZListActivity.
        Ui.tap(orgs.getAdapter().getView(0, null, orgs).findViewById(R.id.id_treenode_label));
        ZFZListActivity tree = Robolectric.buildActivity(ZFZListActivity.class, shadowOf(stations).getNextStartedActivity()).setup().get();
        final ListView kinds = (ListView) tree.findViewById(R.id.id_tree);
        Net.waitFor(() -> kinds.getAdapter() != null);
        // The tree lists 4 + 4 = 8 rows.
        assertEquals(4 + 4, kinds.getAdapter().getCount());
        // each item shows its own counts for this station type
        String[][] items = {{"1", "泡沫消防车", "3", "2", "1"}, {"3", "空气呼吸器", "10", "8", "2"}};
        for (String[] item : items) {
            // Positions 1 and 3 are clicked with a null view and id 1. Each click starts its own
            // ZFZBActivity, so a fresh one is built every pass.
            kinds.performItemClick(null, Integer.parseInt(item[0]), 1);
            ZFZBActivity zb = Robolectric.buildActivity(ZFZBActivity.class, shadowOf(tree).getNextStartedActivity()).setup().get();
            assertEquals(item[1], ((TextView) zb.findViewById(R.id.tv_name)).getText().toString());
            assertEquals(item[2], ((TextView) zb.findViewById(R.id.tv_station)).getText().toString());
            assertEquals(item[3], ((TextView) zb.findViewById(R.id.tv_stations)).getText().toString());
            assertEquals(item[4], ((TextView) zb.findViewById(R.id.tv_stationq)).getText().toString());
        }
    }
}
