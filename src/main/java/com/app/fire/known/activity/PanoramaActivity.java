/*
 * Shows street view at a point passed as the string extras "lng" and "lat". The PanoramaView fills
 * the screen and receives the activity's resume, pause and destroy events.
 */
package com.app.fire.known.activity;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.lbsapi.panoramaview.PanoramaView;

/**
 * Street view of the fire's point, passed as the strings "lng" and "lat" by DiaoDuDetailsActivity.
 */
public class PanoramaActivity extends Activity {
    private PanoramaView mPanoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPanoView = new PanoramaView(this);
        setContentView(mPanoView);
        // Both extras must be present decimal strings, as they are parsed without a check.
        double lng = Double.parseDouble(getIntent().getStringExtra("lng"));
        double lat = Double.parseDouble(getIntent().getStringExtra("lat"));
        // setPanorama takes longitude before latitude.
        mPanoView.setPanorama(lng, lat);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPanoView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPanoView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The view is destroyed before super.onDestroy runs.
        mPanoView.destroy();
        super.onDestroy();
    }
}
