/*
 * Wraps an int code and a data block whose wgCopList holds entries of sid, name, o_name, zhplace
 * and a coordinate pair. Every entry field has both a getter and a setter. Unlike
 * WgCopDetailModel, these entries can be edited after they are filled.
 */
package com.app.fire.known.model;

import java.util.List;

public class WgCoperaModle {
    private int code;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * The holder is named DataEntity rather than DataBean, though it plays the same single-list
     * role.
     */
    public static class DataEntity {
        private List<WgCoperaBean> wgCopList;

        public List<WgCoperaBean> getWgCopList() {
            return wgCopList;
        }

        /**
         * The setters store values as given, with no range or null checks, so coordinates outside
         * the valid range are kept unchanged.
         */
        public static class WgCoperaBean {
            private String sid;
            private String name;
            private String o_name;
            private String zhplace;
            /**
             * lat is declared before lng here, but each has its own getter and setter, so order
             * does not affect access.
             */
            private double lat;
            private double lng;

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getO_name() {
                return o_name;
            }

            public void setO_name(String o_name) {
                this.o_name = o_name;
            }

            public String getZhplace() {
                return zhplace;
            }

            public void setZhplace(String zhplace) {
                this.zhplace = zhplace;
            }

            public double getLat() {
                return lat;
            }

            /**
             * Replaces the primitive value; once set, the field cannot return to an unset state
             * that differs from 0.0.
             */
            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }
        }
    }
}
