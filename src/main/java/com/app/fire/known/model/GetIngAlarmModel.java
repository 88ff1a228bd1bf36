/*
 * Models a result carrying an int code and a data block that wraps a list of alarm entries. Each
 * entry holds ids, name, grade and status as text, a long created value and a coordinate pair, all
 * with getters and setters. Nothing is validated, so an entry reflects exactly what was stored in
 * it.
 */
package com.app.fire.known.model;

import java.util.List;

public class GetIngAlarmModel {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AlarmListBean> alarmList;

        public List<AlarmListBean> getAlarmList() {
            return alarmList;
        }

        /**
         * Every field here is settable, so entries can be built or edited by hand as well as
         * filled in bulk.
         */
        public static class AlarmListBean {
            private String sid;
            private String cpid;
            private String cpname;
            private String grade;
            /**
             * A primitive long, so an unset value reads as 0 instead of null.
             */
            private long created;
            private String status;
            /**
             * Doubles default to 0.0 when unset, which is indistinguishable from a genuine zero
             * coordinate.
             */
            private double lng;
            private double lat;

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public String getCpid() {
                return cpid;
            }

            public void setCpid(String cpid) {
                this.cpid = cpid;
            }

            public String getCpname() {
                return cpname;
            }

            public void setCpname(String cpname) {
                this.cpname = cpname;
            }

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public long getCreated() {
                return created;
            }

            public void setCreated(long created) {
                this.created = created;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }
        }
    }
}
