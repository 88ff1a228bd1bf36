// Stand-in for the Baidu map SDK's PoiSortType (the SDK is not served by any registry).
package com.baidu.mapapi.search.poi;

public enum PoiSortType {
    distance_from_near_to_far
}
