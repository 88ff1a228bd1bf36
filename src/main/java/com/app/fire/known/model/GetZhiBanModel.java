/*
 * Wraps an int code and a data block with time and week strings and a list of zd entries. Each
 * entry exposes five String fields through getters only.
 */
package com.app.fire.known.model;

import java.util.List;

public class GetZhiBanModel {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * time and week are kept as raw Strings with no parsing here, so their format is whatever
         * was stored.
         */
        private String time;
        private String week;
        private List<ZdListBean> zdList;

        public String getTime() {
            return time;
        }

        public String getWeek() {
            return week;
        }

        public List<ZdListBean> getZdList() {
            return zdList;
        }

        /**
         * These fields have getters but no setters, so a caller cannot change an entry once it is
         * filled.
         */
        public static class ZdListBean {
            private String dbszType;
            private String zhzType;
            private String zzzbType;
            private String zhzlType;
            private String ddzlType;

            public String getDbszType() {
                return dbszType;
            }

            public String getZhzType() {
                return zhzType;
            }

            public String getZzzbType() {
                return zzzbType;
            }

            public String getZhzlType() {
                return zhzlType;
            }

            public String getDdzlType() {
                return ddzlType;
            }
        }
    }
}
