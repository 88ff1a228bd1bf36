/*
 * Wraps an int code and a data block holding two int counters, checkedNum and copNum, and a list
 * of cop entries. Each entry has settable sid, name and status Strings and a long created value.
 */
package com.app.fire.known.model;

import java.util.List;

public class XgByRegionModel {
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
         * Both counters are stored separately from copList, and nothing here ties them to the
         * list's size.
         */
        private int checkedNum;
        private int copNum;
        private List<CopListBean> copList;

        public int getCheckedNum() {
            return checkedNum;
        }

        public int getCopNum() {
            return copNum;
        }

        /**
         * Returns the stored list reference, which is null if never filled.
         */
        public List<CopListBean> getCopList() {
            return copList;
        }

        /**
         * All four fields have setters with no checks, so entries can be created or edited
         * directly.
         */
        public static class CopListBean {
            private String sid;
            private String name;
            private String status;
            /**
             * A primitive long that reads 0 when unset.
             */
            private long created;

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

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public long getCreated() {
                return created;
            }

            public void setCreated(long created) {
                this.created = created;
            }
        }
    }
}
