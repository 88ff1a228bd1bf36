/*
 * Wraps an int code and a data block listing detail entries. Each entry holds name, o_name, tel,
 * people and place as Strings plus a coordinate pair, all read-only.
 */
package com.app.fire.known.model;

import java.util.List;

public class WgCopDetailModel {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<WgCopDetailBean> wgCopDetail;

        public List<WgCopDetailBean> getWgCopDetail() {
            return wgCopDetail;
        }

        /**
         * The entry has getters only, so once filled it cannot be changed through this class.
         */
        public static class WgCopDetailBean {
            private String name;
            private String o_name;
            private String tel;
            private String people;
            private String place;
            /**
             * lng and lat are doubles that read 0.0 when unset, which looks the same as a real
             * zero.
             */
            private double lng;
            private double lat;

            public String getName() {
                return name;
            }

            public String getO_name() {
                return o_name;
            }

            public String getTel() {
                return tel;
            }

            public String getPeople() {
                return people;
            }

            public String getPlace() {
                return place;
            }

            public double getLng() {
                return lng;
            }

            public double getLat() {
                return lat;
            }
        }
    }
}
