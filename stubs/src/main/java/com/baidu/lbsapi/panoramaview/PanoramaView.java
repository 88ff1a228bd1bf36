// Stand-in for the Baidu panorama (street view) SDK's PanoramaView (the SDK is not served by any
// registry). It draws nothing: it keeps the point whose street view was asked for.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.view.View;

public class PanoramaView extends View {

    private double lon;
    private double lat;

    public PanoramaView(Context context) {
        super(context);
    }

    public void setPanorama(double lon, double lat) {
        this.lon = lon;
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void destroy() {
    }
}
