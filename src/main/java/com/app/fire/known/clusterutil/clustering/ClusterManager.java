package com.app.fire.known.clusterutil.clustering;

import android.content.Context;

import com.app.fire.R;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Puts items on a BaiduMap, grouping the ones that lie closer than CLUSTER_PIXELS screen pixels
 * at the current zoom into one cluster marker. Items are regrouped when they are added and when
 * the zoom changes. Register it with BaiduMap.setOnMapStatusChangeListener and
 * setOnMarkerClickListener: a tap on a cluster marker goes to the OnClusterClickListener, a tap on
 * a single item's marker to the OnClusterItemClickListener.
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMarkerClickListener,
        BaiduMap.OnMapStatusChangeListener {

    private static final int CLUSTER_PIXELS = 100;
    /** Metres per pixel at zoom 0 on the equator; each zoom level halves it. */
    private static final double METRES_PER_PIXEL_ZOOM0 = 156543.03;
    private static final double EARTH_RADIUS = 6371000;
    /** The zoom a map opens at before any status is set. */
    private static final float DEFAULT_ZOOM = 12;

    private final BaiduMap mMap;
    private final List<T> mItems = new ArrayList<>();
    private final Map<Marker, Cluster<T>> mMarkers = new HashMap<>();
    private float mZoom;
    private OnClusterClickListener<T> mOnClusterClickListener;
    private OnClusterItemClickListener<T> mOnClusterItemClickListener;

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    public ClusterManager(Context context, BaiduMap map) {
        mMap = map;
        MapStatus status = map.getMapStatus();
        mZoom = status != null ? status.zoom : DEFAULT_ZOOM;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        mOnClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        mOnClusterItemClickListener = listener;
    }

    public void addItems(Collection<T> items) {
        mItems.addAll(items);
        cluster();
    }

    /**
     * Drops every item and takes their markers off the map.
     */
    public void clearItems() {
        mItems.clear();
        removeMarkers();
    }

    /**
     * Greedy grouping: each item not yet taken starts a cluster and takes every free item within
     * the distance that CLUSTER_PIXELS covers at the current zoom.
     */
    private void cluster() {
        removeMarkers();
        double maxDistance = CLUSTER_PIXELS * METRES_PER_PIXEL_ZOOM0 / Math.pow(2, mZoom);
        List<T> free = new ArrayList<>(mItems);
        while (!free.isEmpty()) {
            Cluster<T> cluster = new Cluster<>();
            cluster.add(free.remove(0));
            for (int i = free.size() - 1; i >= 0; i--) {
                if (distance(cluster.getPosition(), free.get(i).getPosition()) < maxDistance) {
                    cluster.add(free.remove(i));
                }
            }
            MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
            if (cluster.getSize() == 1) {
                options.icon(cluster.getItems().get(0).getBitmapDescriptor());
            } else {
                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.cluster_group));
            }
            mMarkers.put((Marker) mMap.addOverlay(options), cluster);
        }
    }

    private void removeMarkers() {
        for (Marker marker : mMarkers.keySet()) {
            marker.remove();
        }
        mMarkers.clear();
    }

    /** Great-circle distance in metres. */
    private static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = mMarkers.get(marker);
        if (cluster == null) {
            return false;
        }
        if (cluster.getSize() == 1) {
            return mOnClusterItemClickListener != null
                    && mOnClusterItemClickListener.onClusterItemClick(cluster.getItems().get(0));
        }
        return mOnClusterClickListener != null && mOnClusterClickListener.onClusterClick(cluster);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // A status update built from a null MapStatus arrives here as null and changes nothing.
        if (status != null && status.zoom != mZoom) {
            mZoom = status.zoom;
            cluster();
        }
    }
}
