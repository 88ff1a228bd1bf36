/*
 * Holds an int code and a DataBean wrapping copList. Each CopListBean has name, place, people and
 * tel as Strings, plus double lat and lng. All are read-only through getters.
 */
package com.app.fire.known.model;

import java.util.List;

public class GetCompanyModel {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CopListBean> copList;

        public List<CopListBean> getCopList() {
            return copList;
        }

        /**
         * Shares name, place, people and tel with CopListCoditonModel's entry, but has no sid and
         * adds coordinates.
         */
        public static class CopListBean {
            private String name;
            private String place;
            private String people;
            private String tel;
            /**
             * lat and lng default to 0.0 when never set.
             */
            private double lat;
            private double lng;

            public String getName() {
                return name;
            }

            public String getPlace() {
                return place;
            }

            public String getPeople() {
                return people;
            }

            public String getTel() {
                return tel;
            }

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }
        }
    }
}
