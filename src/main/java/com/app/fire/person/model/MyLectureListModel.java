/*
 * Describes one lecture by id, topic, address, start time and type. lid and type are boxed
 * Integers that stay null when unset, while startTime is a long that defaults to 0, so callers
 * unboxing lid or type must check for null first.
 */
package com.app.fire.person.model;

public class MyLectureListModel {
    private Integer lid;
    private String topic;
    private String address;
    private long startTime;
    private Integer type;

    public Integer getLid() {
        return lid;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
