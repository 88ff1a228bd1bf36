/*
 * Holds one alarm result as nested plain objects: an int code plus a data block. The data block
 * pairs a single record, which has text fields and a coordinate pair, with a list of organisation
 * entries. The outer types expose only getters. Only the list entries have setters, so they are
 * the only part a caller can change after the object is filled.
 */
package com.app.fire.known.model;

import java.util.List;

public class GetIngAlarmById {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Both members have getters only, and as object fields they stay null until filled, so callers
     * should check them before reading nested values.
     */
    public static class DataBean {
        private T_alarm_recBean t_alarm_rec;
        private List<OrgListBean> orgList;

        public T_alarm_recBean getT_alarm_rec() {
            return t_alarm_rec;
        }

        public List<OrgListBean> getOrgList() {
            return orgList;
        }

        public static class T_alarm_recBean {
            private String cpname;
            private String place;
            private String describe;
            private String grade;
            private String floor;
            /**
             * Coordinates are primitive doubles, so an unset value reads as 0.0 rather than null
             * and cannot be told apart from a real zero.
             */
            private double lng;
            private double lat;

            public String getCpname() {
                return cpname;
            }

            public String getPlace() {
                return place;
            }

            public String getDescribe() {
                return describe;
            }

            public String getGrade() {
                return grade;
            }

            public String getFloor() {
                return floor;
            }

            public double getLng() {
                return lng;
            }

            public double getLat() {
                return lat;
            }
        }

        /**
         * Unlike the record above, each entry has setters, so a caller can rewrite zid, type or
         * o_name after the list is filled.
         */
        public static class OrgListBean {
            private String zid;
            private String type;
            private String o_name;

            public String getZid() {
                return zid;
            }

            public void setZid(String zid) {
                this.zid = zid;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getO_name() {
                return o_name;
            }

            public void setO_name(String o_name) {
                this.o_name = o_name;
            }
        }
    }
}
