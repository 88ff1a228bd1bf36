package com.app.fire.known.overlayutil;

import com.app.fire.R;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the POIs of a search result as markers. Register it with
 * BaiduMap.setOnMarkerClickListener: a tap on one of its markers goes to onPoiClick with the
 * POI's index in getPoiResult().getAllPoi().
 */
public class PoiOverlay implements BaiduMap.OnMarkerClickListener {

    /** How many pixels the result's span should cover after zoomToSpan. */
    private static final int SPAN_PIXELS = 500;
    private static final double METRES_PER_PIXEL_ZOOM0 = 156543.03;

    private final BaiduMap mBaiduMap;
    private PoiResult mPoiResult;
    /** The marker of the POI at index i, or null where that POI has no location. */
    private final List<Marker> mMarkers = new ArrayList<>();

    public PoiOverlay(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public void setData(PoiResult poiResult) {
        mPoiResult = poiResult;
    }

    public PoiResult getPoiResult() {
        return mPoiResult;
    }

    public void addToMap() {
        mMarkers.clear();
        if (mPoiResult == null || mPoiResult.getAllPoi() == null) {
            return;
        }
        for (PoiInfo poi : mPoiResult.getAllPoi()) {
            Marker marker = null;
            if (poi.location != null) {
                marker = (Marker) mBaiduMap.addOverlay(new MarkerOptions().position(poi.location)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.poi_mark)));
            }
            mMarkers.add(marker);
        }
    }

    /**
     * Centres the map on the result's bounding box, zoomed so that the box spans about
     * SPAN_PIXELS pixels.
     */
    public void zoomToSpan() {
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        boolean any = false;
        if (mPoiResult != null && mPoiResult.getAllPoi() != null) {
            for (PoiInfo poi : mPoiResult.getAllPoi()) {
                if (poi.location == null) {
                    continue;
                }
                any = true;
                minLat = Math.min(minLat, poi.location.latitude);
                maxLat = Math.max(maxLat, poi.location.latitude);
                minLng = Math.min(minLng, poi.location.longitude);
                maxLng = Math.max(maxLng, poi.location.longitude);
            }
        }
        if (!any) {
            return;
        }
        double latMetres = (maxLat - minLat) * 111320;
        double lngMetres = (maxLng - minLng) * 111320 * Math.cos(Math.toRadians((minLat + maxLat) / 2));
        double span = Math.max(Math.max(latMetres, lngMetres), 1);
        float zoom = (float) Math.log(METRES_PER_PIXEL_ZOOM0 * SPAN_PIXELS / span) / (float) Math.log(2);
        zoom = Math.max(3, Math.min(19, zoom));
        MapStatus status = new MapStatus.Builder()
                .target(new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2)).zoom(zoom).build();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(status));
    }

    /**
     * Called on a tap of the marker of the POI at index. Subclasses handle it; this returns false.
     */
    public boolean onPoiClick(int index) {
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        int index = mMarkers.indexOf(marker);
        return index >= 0 && onPoiClick(index);
    }
}
