// Stand-in for the Baidu map SDK's PoiDetailSearchOption (the SDK is not served by any registry).
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchOption {

    String uid;

    public PoiDetailSearchOption poiUid(String uid) {
        this.uid = uid;
        return this;
    }
}
