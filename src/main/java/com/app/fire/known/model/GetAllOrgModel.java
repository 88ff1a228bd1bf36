/*
 * Holds an int code and a DataBean wrapping allOrgZd, a list of AllOrgZdBean entries. In each
 * entry, oid and o_name have both getters and setters.
 */
package com.app.fire.known.model;

import java.util.List;

public class GetAllOrgModel {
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
         * Null until assigned; getAllOrgZd returns it unchanged.
         */
        private List<AllOrgZdBean> allOrgZd;

        public List<AllOrgZdBean> getAllOrgZd() {
            return allOrgZd;
        }

        public static class AllOrgZdBean {
            private String oid;
            private String o_name;
            private String types;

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

            public void setTypes(String types) {
                this.types = types;
            }
        }
    }
}
