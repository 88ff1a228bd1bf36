/*
 * Shows a single place on a Baidu map, read from the "lng" and "lat" string extras. The screen
 * closes with a toast when either extra is missing or empty; otherwise the point is marked and the
 * map centred on it at zoom 16. The lifecycle methods pass each activity event on to the MapView.
 */
package com.app.fire.known.activity;

import android.app.Activity;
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

/**
 * Shows the place given by the "lng"/"lat" string extras on the map, centred and marked.
 */
public class BaiduMapAcitivity extends Activity {
    private MapView mMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMapView = new MapView(this);
        setContentView(mMapView);
        String lng = getIntent().getStringExtra("lng");
        String lat = getIntent().getStringExtra("lat");
        // Checked before parsing, so an absent extra ends the screen instead of reaching
        // parseDouble.
        if (TextUtils.isEmpty(lng) || TextUtils.isEmpty(lat)) {
            Toast.makeText(this, "位置未获取到", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // LatLng takes latitude first, the reverse of the extras' naming order; both extras must
        // be decimal strings.
        LatLng point = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        BaiduMap mBaiduMap = mMapView.getMap();
        mBaiduMap.addOverlay(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding)));
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(16).build()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is told of each activity lifecycle event so the map pauses, resumes and
        // frees its resources with the screen.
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
