// Stand-in for the Baidu map SDK's CircleOptions (the SDK is not served by any registry).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class CircleOptions extends OverlayOptions {

    private LatLng center;
    private int radius;

    /** Colours and stroke only paint; the stand-in map paints nothing. */
    public CircleOptions fillColor(int color) {
        return this;
    }

    public CircleOptions stroke(Stroke stroke) {
        return this;
    }

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(int radius) {
        this.radius = radius;
        return this;
    }

    @Override
    Overlay toOverlay() {
        return new Circle(center, radius);
    }
}
