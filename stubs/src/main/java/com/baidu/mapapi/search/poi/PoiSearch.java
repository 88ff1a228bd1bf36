// Stand-in for the Baidu map SDK's PoiSearch (the SDK is not served by any registry).
// There is no search service behind it: every search is answered at once, through the listener
// given, with a result saying nothing was found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (listener != null) {
            listener.onGetPoiResult(new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND));
        }
        return true;
    }

    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        if (listener != null) {
            listener.onGetPoiDetailResult(new PoiDetailResult(SearchResult.ERRORNO.RESULT_NOT_FOUND));
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
