/*
 * Holds an int code and a DataEntity. The DataEntity has a total, allCount, and a list of
 * WgOrgBean entries, each with oid, o_name and its own int count. Entries have getters and
 * setters; the outer classes only have getters.
 */
package com.app.fire.known.model;

import java.util.List;

public class FHWGModel {
    private int code;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Stored on its own: nothing here sums the entries' counts to produce it, so it need not
         * equal their total.
         */
        private int allCount;
        private List<WgOrgBean> wgOrgList;

        public int getAllCount() {
            return allCount;
        }

        public List<WgOrgBean> getWgOrgList() {
            return wgOrgList;
        }

        public static class WgOrgBean {
            private String oid;
            private String o_name;
            /**
             * An int that defaults to 0 when never set.
             */
            private int count;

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

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
