package com.app.fire.known.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/**
 * A water source that the ClusterManager puts on the map: where it is, the icon of its own
 * marker, and the values the item click shows.
 */
public interface ClusterItem {

    LatLng getPosition();

    BitmapDescriptor getBitmapDescriptor();

    String getCode();

    String getAddress();

    String getTure();

    String getWushui();

    String getYali();
}
