/*
 * Walks the fire-safety grid from the hall down to one unit's detail screen, then uses that screen
 * for the map, navigation and inspection tests. unitDetail drives the chain hall, top level, city,
 * district, units and detail, checking each hop's Intent with Ui.next. It reads rows through row,
 * which waits until the adapter has enough of them. The user is first written to the 119
 * preferences, and the inspection form later shows the stored name. The last test checks that both
 * map screens finish when opened without a position.
 */
package com.app.fire.known;

import static com.app.fire.known.Ui.click;
import static com.app.fire.known.Ui.next;
import static com.app.fire.known.Ui.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.fire.R;
import com.app.fire.home.widget.multi_image_selector.MultiImageSelectorActivity;
import com.app.fire.known.activity.BaiduMapAcitivity;
import com.app.fire.known.activity.BNDemoGuideActivity;
import com.app.fire.known.activity.BaiduMapDaohangActivity;
import com.app.fire.known.activity.DiaoDuDetailsActivity;
import com.app.fire.known.activity.FHWgCoperaAcitivity;
import com.app.fire.known.activity.FanghuoWangGeAcitivity;
import com.app.fire.known.activity.WgCopDetailAcitivity;
import com.app.fire.known.activity.XunjingActivity;
import com.app.fire.testing.Net;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.navisdk.adapter.BNRoutePlanNode;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Fire-safety grid: levels, units with distance, a unit on the map and navigation, an inspection. */
@RunWith(RobolectricTestRunner.class)
public class GridTest {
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
     * Waits until the adapter holds more than pos rows, then builds that row's view with getView
     * and no view to reuse; for example, pos 1 needs a count of at least 2.
     */
    static View row(final ListView list, int pos) {
        Net.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > pos);
        return list.getAdapter().getView(pos, null, list);
    }

    /**
     * commit() writes synchronously, so uid, city and the rest are stored before any screen is
     * opened.
     */
    static void user() {
        RuntimeEnvironment.getApplication().getSharedPreferences("119", Context.MODE_PRIVATE).edit().putString("uid", "u1002")
                .putString("city", "taiyuan").putString("name", "李队员").putString("phone", "13800000002")
                .putString("idCard", "140105199001011234").commit();
    }

    /** The unit's detail screen, reached from the hall's grid entry through a district and its units. */
    static WgCopDetailAcitivity unitDetail() {
        user();
        Activity hall = KnownTabTest.hall("taiyuan");
        // textview133 is the hall's entry into the grid.
        click(hall.findViewById(R.id.textview133));
        FanghuoWangGeAcitivity top = open(FanghuoWangGeAcitivity.class, next(hall, FanghuoWangGeAcitivity.class));
        ListView levels = (ListView) top.findViewById(R.id.mylist);
        View taiyuan = row(levels, 0);
        assertEquals("太原市防火网格", ((TextView) taiyuan.findViewById(R.id.tv_name)).getText().toString());
        Ui.tap(taiyuan.findViewById(R.id.tv_name));
        FanghuoWangGeAcitivity city = open(FanghuoWangGeAcitivity.class, next(top, FanghuoWangGeAcitivity.class));
        View yingze = row((ListView) city.findViewById(R.id.mylist), 0);
        assertEquals("迎泽区网格", ((TextView) yingze.findViewById(R.id.tv_name)).getText().toString());
        // The district row shows 2, and the district screen later shows the same 2 in
        // tv_xiaqufanghuo once it has loaded.
        assertEquals("2", ((TextView) yingze.findViewById(R.id.tv_num)).getText().toString());
        Ui.tap(yingze.findViewById(R.id.tv_name));
        final FanghuoWangGeAcitivity district = open(FanghuoWangGeAcitivity.class, next(city, FanghuoWangGeAcitivity.class));
        Net.waitFor(() -> ((TextView) district.findViewById(R.id.tv_xiaqufanghuo)).getText().toString().equals("2"));
        // tv_dangqian opens the units of the current district, identified by oid g11.
        Ui.tap(district.findViewById(R.id.tv_dangqian));
        Intent units = next(district, FHWgCoperaAcitivity.class);
        assertEquals("g11", units.getStringExtra("oid"));
        FHWgCoperaAcitivity list = open(FHWgCoperaAcitivity.class, units);
        ListView rows = (ListView) list.findViewById(R.id.mylist);
        View shangsha = null;
        // Only the first two rows are checked, and the one reading 单位：迎泽商厦 is kept; if neither
        // matches, shangsha stays null.
        for (int k = 0; k < 2; k++) {
            View r = row(rows, k);
            if (((TextView) r.findViewById(R.id.name)).getText().toString().equals("单位：迎泽商厦")) shangsha = r;
        }
        // from the stand-in's position 37.8706,112.5489 to 37.8615,112.5605
        assertEquals("距您：1434.41m", ((TextView) shangsha.findViewById(R.id.km)).getText().toString());
        // The list shows the distance in metres to two decimals after 距您：, and the detail screen
        // shows the same 1434.41m without that prefix.
        Ui.tap(shangsha.findViewById(R.id.name));
        Intent d = next(list, WgCopDetailAcitivity.class);
        assertEquals("cp1", d.getStringExtra("id"));
        final WgCopDetailAcitivity detail = open(WgCopDetailAcitivity.class, d);
        Net.waitFor(() -> ((TextView) detail.findViewById(R.id.km)).getText().toString().equals("1434.41m"));
        assertEquals("迎泽商厦", ((TextView) detail.findViewById(R.id.name)).getText().toString());
        return detail;
    }

    /**
     * The unit's map is centred on the unit's marker, the first overlay. Navigation starts from
     * the device at 37.8706 and ends at the unit at 112.5605, and the guide screen opens centred
     * on that start.
     */
    @Test
    public void gridUnitOnMapAndNavigation() {
        WgCopDetailAcitivity detail = unitDetail();
        click(detail.findViewById(R.id.bt_ditu));
        BaiduMapAcitivity map = open(BaiduMapAcitivity.class, next(detail, BaiduMapAcitivity.class));
        // The map screens place their MapView as the first child of content, so the map is reached
        // through getChildAt(0).
        BaiduMap m = ((MapView) ((android.view.ViewGroup) map.findViewById(android.R.id.content)).getChildAt(0)).getMap();
        Marker unit = (Marker) m.getOverlays().get(0);
        assertEquals(37.8615, unit.getPosition().latitude, 1e-9);
        assertEquals(112.5605, unit.getPosition().longitude, 1e-9);
        assertEquals(37.8615, m.getMapStatus().target.latitude, 1e-9);

        click(detail.findViewById(R.id.bt_daohang));
        Intent n = next(detail, BaiduMapDaohangActivity.class);
        assertEquals("37.8706", n.getStringExtra("dlat"));
        BaiduMapDaohangActivity navi = open(BaiduMapDaohangActivity.class, n);
        BaiduMap nm = ((MapView) ((android.view.ViewGroup) navi.findViewById(android.R.id.content)).getChildAt(0)).getMap();
        // Two overlays are on the map, and the unit's marker is the second one, at index 1.
        assertEquals(2, nm.getOverlays().size());
        assertEquals(112.5605, ((Marker) nm.getOverlays().get(1)).getPosition().longitude, 1e-9);
        // the route is planned at once on the stand-in, and the guide screen opens from the device
        Intent g = next(navi, BNDemoGuideActivity.class);
        // The route's start node travels as a Serializable extra under the key defined by
        // DiaoDuDetailsActivity.
        BNRoutePlanNode start = (BNRoutePlanNode) g.getSerializableExtra(DiaoDuDetailsActivity.ROUTE_PLAN_NODE);
        assertEquals(37.8706, start.getLatitude(), 1e-9);
        BNDemoGuideActivity guide = open(BNDemoGuideActivity.class, g);
        BaiduMap gm = ((MapView) ((android.view.ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0)).getMap();
        assertEquals(37.8706, gm.getMapStatus().target.latitude, 1e-9);
        guide.finish();
    }

    /**
     * Submitting with no photo is refused with 请先选择图片. After one picture comes back from the image
     * selector, the grid counts 2 cells and the submission succeeds.
     */
    @Test
    public void inspectionWithPhotoIsSaved() throws Exception {
        WgCopDetailAcitivity detail = unitDetail();
        click(detail.findViewById(R.id.bt_xun));
        Intent x = next(detail, XunjingActivity.class);
        assertEquals("cp1", x.getStringExtra("cprid"));
        // Read permission for storage is granted before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        final XunjingActivity xun = open(XunjingActivity.class, x);
        // The region text fills in after the screen opens; its full value shows the user's region
        // has loaded.
        Net.waitFor(() -> ((TextView) xun.findViewById(R.id.tv_province)).getText().toString().equals("山西省/太原市/迎泽区"));

        ((EditText) xun.findViewById(R.id.et_describe)).setText("疏散通道堵塞 新");
        click(xun.findViewById(R.id.tv_right));
        PopupWindow form = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(form.getContentView().findViewById(R.id.tv_sure));
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast());
        // The refused form is dismissed, so the next tv_right click opens a fresh one, which
        // getLatestPopupWindow then returns.
        form.dismiss();

        GridView grid = (GridView) xun.findViewById(R.id.gridview);
        // Clicking cell 0 opens the photo popup, and item_popupwindows_Photo then starts the image
        // selector for a result.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_Photo));
        Intent pick = shadowOf(xun).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // A real 40×40 PNG is written to a temp file, so the picked path leads to an image that
        // can be decoded.
        File png = File.createTempFile("pic", ".png");
        FileOutputStream out = new FileOutputStream(png);
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(png.getPath());
        // The selector's answer is handed back under select_result as a list of paths; with one
        // path, the grid counts 2 cells.
        shadowOf(xun).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        assertEquals(2, grid.getAdapter().getCount());

        click(xun.findViewById(R.id.tv_right));
        form = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The second form shows the name stored by user().
        assertEquals("李队员", ((TextView) form.getContentView().findViewById(R.id.tv_user_name)).getText().toString());
        click(form.getContentView().findViewById(R.id.tv_sure));
        Net.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void mapsNeedAPosition() {
        // WgCopDetailAcitivity sends null coordinates when tapped before its detail arrives
        Intent noPlace = new Intent().putExtra("dlng", "0.0").putExtra("dlat", "0.0");
        // Coordinates of 0.0 make the navigation screen finish at once with 位置未获取到; the plain map
        // screen, given no extras at all, finishes as well.
        assertTrue(open(BaiduMapDaohangActivity.class, noPlace).isFinishing());
        assertEquals("位置未获取到", ShadowToast.getTextOfLatestToast());
        assertTrue(open(BaiduMapAcitivity.class, new Intent()).isFinishing());
    }
}
