/*
 * Holds one record that ties an owning object's id and name to the ids and names of the vehicles
 * allotted to it, an allotment flag, two time-related strings, a coordinate pair and a centre id.
 * It is Serializable and only stores values: no method checks, converts or derives anything.
 */
package com.app.fire.known.model;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Armer implements Serializable {
    /**
     * Fixed at 1, so a serialized instance still reads back after a recompile as long as the
     * fields stay compatible; change it only when older stored forms must be refused.
     */
    private static final long serialVersionUID = 1L;

    private String oid;//所属对象id
    private String o_name;//对象名称
    /**
     * The three allotment strings start as empty strings, not null, so a fresh instance reports no
     * allotment without a null check; a setter can still put null back.
     */
    private String allotCarsId = "";//已分配车辆ID
    private String allotCarsName = "";//已分配车辆 名称
    private String isAllot = ""; //是否分配了车
    private String gotTime;
    private String arrived;
    /**
     * Boxed Double, so lng and lat stay null until set, and unboxing either one before then throws
     * a NullPointerException.
     */
    private Double lng;
    private Double lat;
    private String zid;//所属指挥中心id

    @Override
    public String toString() {
        // Reflection lists every field of this instance, so new fields appear in the output
        // without any change here.
        return ToStringBuilder.reflectionToString(this);
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }


    public String getO_name() {
        return o_name;
    }

    public void setO_name(String o_name) {
        this.o_name = o_name;
    }


    public String getAllotCarsId() {
        return allotCarsId;
    }

    public void setAllotCarsId(String allotCarsId) {
        this.allotCarsId = allotCarsId;
    }

    public String getAllotCarsName() {
        return allotCarsName;
    }

    public void setAllotCarsName(String allotCarsName) {
        this.allotCarsName = allotCarsName;
    }

    public String getIsAllot() {
        return isAllot;
    }

    public void setIsAllot(String isAllot) {
        this.isAllot = isAllot;
    }

    public String getGotTime() {
        return gotTime;
    }

    public void setGotTime(String gotTime) {
        this.gotTime = gotTime;
    }

    public String getArrived() {
        return arrived;
    }

    public void setArrived(String arrived) {
        this.arrived = arrived;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public String getZid() {
        return zid;
    }

    public void setZid(String zid) {
        this.zid = zid;
    }
}
