// Stand-in for the Baidu map SDK's PoiSearch (the SDK is not served by any registry).
// There is no search service behind it: searches are answered at once, through the listener given,
// from the few places in Places beside it. searchNearby finds those whose name or kind holds the
// keyword within the radius of the location, nearest first, a page of pageCapacity at most;
// searchPoiDetail answers the name and address of the place with that uid.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(final PoiNearbySearchOption option) {
        List<String[]> found = new ArrayList<String[]>();
        for (String[] p : Places.ALL) {
            boolean named = option.keyword == null || p[1].contains(option.keyword) || p[2].contains(option.keyword);
            if (named && option.location != null && Places.metres(option.location, p) <= option.radius) found.add(p);
        }
        Collections.sort(found, new Comparator<String[]>() {
            public int compare(String[] a, String[] b) {
                return Double.compare(Places.metres(option.location, a), Places.metres(option.location, b));
            }
        });
        int size = option.pageCapacity > 0 ? option.pageCapacity : 10;
        int from = Math.min(found.size(), Math.max(0, option.pageNum) * size);
        List<String[]> page = found.subList(from, Math.min(found.size(), from + size));
        PoiResult result = new PoiResult(page.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR);
        for (String[] p : page) result.getAllPoi().add(Places.info(p));
        if (listener != null) {
            listener.onGetPoiResult(result);
        }
        return true;
    }

    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        PoiDetailResult result = new PoiDetailResult(SearchResult.ERRORNO.RESULT_NOT_FOUND);
        for (String[] p : Places.ALL) {
            if (p[0].equals(option.uid)) {
                result = new PoiDetailResult(SearchResult.ERRORNO.NO_ERROR);
                result.name = p[1];
                result.address = p[3];
            }
        }
        if (listener != null) {
            listener.onGetPoiDetailResult(result);
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
