// Stand-in for the Baidu map SDK's Overlay (the SDK is not served by any registry):
// something shown on a BaiduMap.
package com.baidu.mapapi.map;

public class Overlay {

    BaiduMap map;

    /** Takes this off the map it was added to. */
    public void remove() {
        if (map != null) {
            map.remove(this);
            map = null;
        }
    }
}
