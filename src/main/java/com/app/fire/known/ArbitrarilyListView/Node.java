package com.app.fire.known.ArbitrarilyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the tree, filled from a bean's TreeNode* fields. Ids are kept as Strings so that
 * FileBean (int ids) and FileBean2 (String ids) both work.
 */
public class Node {

    String id;
    String pId;
    String name;
    String station;
    String stations;
    String stationq;
    String remark;
    String application;
    String technical;

    boolean isExpand = false;
    Node parent;
    List<Node> children = new ArrayList<Node>();

    /**
     * Roots are level 0, their children 1, and so on.
     */
    int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    /**
     * True when every node above this one is expanded, so the row is shown.
     */
    boolean isParentExpand() {
        return parent == null || (parent.isExpand && parent.isParentExpand());
    }

    public boolean isLeaf() {
        return children.size() == 0;
    }

    public String getName() {
        return name;
    }

    public String getStation() {
        return station;
    }

    public String getStations() {
        return stations;
    }

    public String getStationq() {
        return stationq;
    }

    public String getRemark() {
        return remark;
    }

    public String getApplication() {
        return application;
    }

    public String getTechnical() {
        return technical;
    }
}
