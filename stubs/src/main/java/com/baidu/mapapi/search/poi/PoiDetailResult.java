// Stand-in for the Baidu map SDK's PoiDetailResult (the SDK is not served by any registry).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {

    String name;
    String address;

    public PoiDetailResult(ERRORNO error) {
        super(error);
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
