/*
 * Plans a route from the device to a target and hands off to the guide screen. onCreate reads four
 * string extras, builds start (device) and end (target) route nodes, marks both and centres the
 * map on the target. It then starts the navigation SDK; only after initSuccess is the route
 * planned, and once planning succeeds BNDemoGuideActivity opens with the start node unless one is
 * already listed in DiaoDuDetailsActivity.activityList. Failure of init or planning shows a toast
 * and leaves this screen open.
 */
package com.app.fire.known.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.app.fire.R;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Navigation from the device ("dlng"/"dlat") to a place ("lng"/"lat"), all passed as strings.
 * Shows both ends on the map, plans the route with the navigation SDK and, once it is planned,
 * opens the guide screen (BNDemoGuideActivity) from the device.
 */
public class BaiduMapDaohangActivity extends Activity {
    /**
     * Folder name given to the navigation SDK's init together with the app's files directory.
     */
    private static final String APP_FOLDER_NAME = "BNSDKSimpleDemo";
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * Route start built from the device extras; read later by the SDK callbacks, so it must be set
     * before initNavi runs.
     */
    private BNRoutePlanNode sNode;
    /**
     * Route end built from the target extras and drawn with the fire icon.
     */
    private BNRoutePlanNode eNode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMapView = new MapView(this);
        setContentView(mMapView);
        mBaiduMap = mMapView.getMap();
        String lng = getIntent().getStringExtra("lng");
        String lat = getIntent().getStringExtra("lat");
        String dlng = getIntent().getStringExtra("dlng");
        String dlat = getIntent().getStringExtra("dlat");
        // All four values are needed, so any missing one closes the screen before any node is
        // built.
        if (TextUtils.isEmpty(lng) || TextUtils.isEmpty(lat) || TextUtils.isEmpty(dlng) || TextUtils.isEmpty(dlat)) {
            Toast.makeText(this, "位置未获取到", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // BNRoutePlanNode is given longitude before latitude, in BD09LL coordinates.
        sNode = new BNRoutePlanNode(Double.parseDouble(dlng), Double.parseDouble(dlat), "", null, BNRoutePlanNode.CoordinateType.BD09LL);
        eNode = new BNRoutePlanNode(Double.parseDouble(lng), Double.parseDouble(lat), "", null, BNRoutePlanNode.CoordinateType.BD09LL);
        mark(sNode, R.drawable.icon_gcoding);
        mark(eNode, R.drawable.icon_fire);
        // The view centres on the target rather than the device, at zoom 14.
        MapStatus ms = new MapStatus.Builder().target(new LatLng(eNode.getLatitude(), eNode.getLongitude())).zoom(14).build();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
        // Called last because the init callback plans the route from sNode and eNode, which are
        // set above.
        initNavi();
    }

    private void mark(BNRoutePlanNode node, int icon) {
        mBaiduMap.addOverlay(new MarkerOptions().position(new LatLng(node.getLatitude(), node.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(icon)));
    }

    private void initNavi() {
        // init reports through the listener; nothing is planned until initSuccess arrives.
        BaiduNaviManager.getInstance().init(this, getFilesDir().toString(), APP_FOLDER_NAME, new BaiduNaviManager.NaviInitListener() {
            @Override
            public void onAuthResult(int status, String msg) {
            }

            @Override
            public void initStart() {
            }

            @Override
            public void initSuccess() {
                routeplanToNavi();
            }

            @Override
            public void initFailed() {
                Toast.makeText(BaiduMapDaohangActivity.this, "导航初始化失败", Toast.LENGTH_SHORT).show();
            }
        }, null, null, null);
    }

    //发起导航
    private void routeplanToNavi() {
        // The list order gives the direction: device first, target second.
        List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
        list.add(sNode);
        list.add(eNode);
        BaiduNaviManager.getInstance().launchNavigator(this, list, 1, true, new BaiduNaviManager.RoutePlanListener() {
            @Override
            public void onJumpToNavigator() {
                // 已有导航页面时不再重复打开
                for (Activity ac : DiaoDuDetailsActivity.activityList) {
                    // The check is by class name, so any listed activity whose name ends this way
                    // blocks a second guide screen.
                    if (ac.getClass().getName().endsWith("BNDemoGuideActivity")) {
                        return;
                    }
                }
                // The guide screen follows the route from its start, the device.
                Intent intent = new Intent(BaiduMapDaohangActivity.this, BNDemoGuideActivity.class);
                Bundle bundle = new Bundle();
                // The guide screen receives only the start node, under the key
                // DiaoDuDetailsActivity defines.
                bundle.putSerializable(DiaoDuDetailsActivity.ROUTE_PLAN_NODE, sNode);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onRoutePlanFailed() {
                // On a planning failure no guide screen opens and this map stays shown.
                Toast.makeText(BaiduMapDaohangActivity.this, "算路失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
