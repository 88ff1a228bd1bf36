/*
 * Holds an int code and a DataBean wrapping allOrg. Each AllOrgBean has oid, o_name, double lat
 * and lng, and danweiType. All of them are read-only through getters.
 */
package com.app.fire.known.model;

import java.util.List;

public class GetAllOrgListModel {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AllOrgBean> allOrg;

        public List<AllOrgBean> getAllOrg() {
            return allOrg;
        }

        public static class AllOrgBean {
            private String oid;
            private String o_name;
            /**
             * lat and lng are doubles that default to 0.0 when never set, so a missing coordinate
             * cannot be told apart from a real 0.0.
             */
            private double lat;
            private double lng;
            /**
             * Kept as a raw String; nothing here checks it against a fixed set of values.
             */
            private String danweiType;

            public String getOid() {
                return oid;
            }

            public String getO_name() {
                return o_name;
            }

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }

            public String getDanweiType() {
                return danweiType;
            }
        }
    }
}
