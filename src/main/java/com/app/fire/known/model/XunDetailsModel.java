/*
 * Wraps an int code and a data block listing cop entries. Each entry holds a place and a cname as
 * read-only Strings.
 */
package com.app.fire.known.model;

import java.util.List;

public class XunDetailsModel {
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
         * With getters only, an entry cannot be changed once it is filled.
         */
        public static class CopListBean {
            private String place;
            private String cname;

            public String getPlace() {
                return place;
            }

            public String getCname() {
                return cname;
            }
        }
    }
}
