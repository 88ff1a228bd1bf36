/*
 * Same record as FileBean, except that the id and parent id are Strings. Each tagged field carries
 * a runtime annotation, so reflective code can find a value by its role instead of by its field
 * name.
 */
package com.app.fire.known.ArbitrarilyListView;

public class FileBean2 {

    @TreeNodeId
    private String  _id;
    @TreeNodePid
    private String parentId;
    @TreeNodeLabel
    private String name;
    private long length;

    @TreeNodeSid
    private String sid;

    @TreeNodeStation
    private String station;
    @TreeNodeStationq
    private String stationq;
    @TreeNodeStations
    private String stations;

    @TreeNodeRemark
    private String remark;

    @TreeNodeApplication
    private String application;

    @TreeNodeTechnical
    private String technical;
    private String desc;

    /**
     * The parameters run station, stations, stationq, unlike the field order, so callers must
     * follow the parameter order. length and desc stay 0 and null.
     */
    public FileBean2(String _id, String parentId, String name, String sid, String station, String stations,String stationq, String remark,String application,String technical) {
        this._id = _id;
        this.parentId = parentId;
        this.name = name;
        this.sid = sid;
        this.station = station;
        this.stationq = stationq;
        this.stations = stations;

        this.remark = remark;

        this.application = application;

        this.technical = technical;

    }



}
