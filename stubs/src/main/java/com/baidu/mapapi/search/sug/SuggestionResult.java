// Stand-in for the Baidu map SDK's SuggestionResult (the SDK is not served by any registry).
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.SearchResult;

public class SuggestionResult extends SearchResult {

    public SuggestionResult(ERRORNO error) {
        super(error);
    }
}
