package com.app.fire.known.clusterutil.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Items that lie close together at the current zoom and share one marker, placed at the first
 * item's position.
 */
public class Cluster<T extends ClusterItem> {

    private final List<T> items = new ArrayList<>();

    LatLng getPosition() {
        return items.get(0).getPosition();
    }

    List<T> getItems() {
        return items;
    }

    public int getSize() {
        return items.size();
    }

    void add(T item) {
        items.add(item);
    }
}
