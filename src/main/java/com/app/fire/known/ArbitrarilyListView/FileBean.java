/*
 * Plain record for one tree entry with an int id and parent id, a label and seven text attributes.
 * Each tagged field carries a runtime field annotation, so reflective code can find a value by its
 * role rather than by its field name.
 */
package com.app.fire.known.ArbitrarilyListView;

public class FileBean {

    @TreeNodeId
    private int  _id;
    @TreeNodePid
    private int parentId;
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
     * The parameters run station, stations, stationq, which differs from the field order, so
     * callers must follow the parameter order. length and desc are not set here and stay 0 and
     * null.
     */
    public FileBean(int _id, int parentId, String name, String sid, String station, String stations,String stationq, String remark,String application,String technical) {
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
