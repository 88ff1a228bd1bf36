/*
 * Groups listing data of up to three levels: a header list at the first level, and two maps that
 * key lists of second-level and third-level items by a string. Every field is null or 0 until set,
 * and nothing here keeps the header list and the two maps consistent with each other.
 */
package com.app.fire.known.model;

import java.util.List;
import java.util.Map;

public class ExpandModel {

    /**
     * Plain int, 0 when unset. Nothing here bounds it to the number of levels the maps actually
     * hold.
     */
    private int level;//组级别

    private List<ExpandItem> listDataHeader;

    private Map<String, List<ExpandItem>> mListData_SecondLevel_Map;
    private Map<String, List<ThreeLevelModel>> mListData_ThirdLevel_Map;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<ExpandItem> getListDataHeader() {
        return listDataHeader;
    }

    public void setListDataHeader(List<ExpandItem> listDataHeader) {
        this.listDataHeader = listDataHeader;
    }

    public Map<String, List<ExpandItem>> getmListData_SecondLevel_Map() {
        return mListData_SecondLevel_Map;
    }

    public void setmListData_SecondLevel_Map(Map<String, List<ExpandItem>> mListData_SecondLevel_Map) {
        this.mListData_SecondLevel_Map = mListData_SecondLevel_Map;
    }

    public Map<String, List<ThreeLevelModel>> getmListData_ThirdLevel_Map() {
        return mListData_ThirdLevel_Map;
    }

    public void setmListData_ThirdLevel_Map(Map<String, List<ThreeLevelModel>> mListData_ThirdLevel_Map) {
        this.mListData_ThirdLevel_Map = mListData_ThirdLevel_Map;
    }
}
