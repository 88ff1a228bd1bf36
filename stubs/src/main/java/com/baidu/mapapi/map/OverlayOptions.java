// Stand-in for the Baidu map SDK's OverlayOptions (the SDK is not served by any registry):
// the base of the option builders handed to BaiduMap.addOverlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay toOverlay();
}
