package com.app.fire.known.activity;

import android.app.Activity;
import android.os.Bundle;

import com.app.fire.R;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;

/**
 * The guide screen of a planned route, opened by DiaoDuDetailsActivity or BaiduMapDaohangActivity with the start node under
 * ROUTE_PLAN_NODE: follows the route from that node. It stays in DiaoDuDetailsActivity.activityList
 * while open, so a second plan does not open another one.
 */
public class BNDemoGuideActivity extends Activity {
    private MapView mMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DiaoDuDetailsActivity.activityList.add(this);
        mMapView = new MapView(this);
        setContentView(mMapView);
        BNRoutePlanNode node = (BNRoutePlanNode) getIntent().getSerializableExtra(DiaoDuDetailsActivity.ROUTE_PLAN_NODE);
        if (node != null) {
            LatLng start = new LatLng(node.getLatitude(), node.getLongitude());
            BaiduMap map = mMapView.getMap();
            map.addOverlay(new MarkerOptions().position(start).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding)));
            map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(start).zoom(18).build()));
        }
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
        DiaoDuDetailsActivity.activityList.remove(this);
        super.onDestroy();
        mMapView.onDestroy();
    }
}
