// Stand-in for the Baidu map SDK's PoiInfo (the SDK is not served by any registry).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public String uid;
    public String name;
    public String address;
    public LatLng location;
}
