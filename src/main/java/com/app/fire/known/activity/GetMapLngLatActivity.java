/*
 * Lets the user pick a point by moving the map under a fixed marker position. The layout is built
 * in code: a full-size MapView with a "确定" button along the bottom. The camera starts at the
 * position BDLocation.current() gives, at zoom 16. Each time the map stops moving, the old marker
 * is removed and a new one is drawn at the map centre. "确定" returns result code 22 with the
 * centre's longitude and latitude as string extras, so the caller must check for 22 rather than
 * RESULT_OK.
 */
package com.app.fire.known.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.app.fire.R;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;

/**
 * Picks the alarm's point for NewJingqingActivity: the map opens on the device's position, the
 * marker follows the map's centre, and "确定" returns result code 22 with "lng" and "lat" as strings.
 */
public class GetMapLngLatActivity extends Activity implements BaiduMap.OnMapStatusChangeListener {
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * Holds the last drawn marker so it can be removed before the next one is drawn; null until
     * the map first stops moving.
     */
    private Overlay marker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mMapView = new MapView(this);
        root.addView(mMapView);
        Button ok = new Button(this);
        ok.setText("确定");
        // Full width, wrap height, pinned to the bottom of the frame over the map.
        root.addView(ok, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
        mBaiduMap = mMapView.getMap();
        // The listener is set before the camera is moved.
        mBaiduMap.setOnMapStatusChangeListener(this);
        BDLocation here = BDLocation.current();
        MapStatus ms = new MapStatus.Builder().target(new LatLng(here.getLatitude(), here.getLongitude())).zoom(16).build();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is read from the camera centre at click time, not from the marker, so
                // it matches the marker only once the map has stopped.
                MapStatus status = mBaiduMap.getMapStatus();
                Intent data = new Intent();
                // Values are sent as strings built with String.valueOf, matching the string extras
                // the map screens read.
                data.putExtra("lng", String.valueOf(status.target.longitude));
                data.putExtra("lat", String.valueOf(status.target.latitude));
                setResult(22, data);
                finish();
            }
        });
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // Removing the previous overlay keeps at most one marker on the map.
        if (marker != null) {
            marker.remove();
        }
        marker = mBaiduMap.addOverlay(new MarkerOptions().position(status.target)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_fire)));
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
