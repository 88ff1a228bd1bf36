/*
 * Holds an int code and a DataBean whose single field is a list of records. Each record has four
 * name and place strings, a describe text and a long created value. The outer two classes expose
 * only getters, so their fields are set from outside. Each record has a setter for every field, so
 * records can be built or edited in code.
 */
package com.app.fire.known.model;

import java.util.List;

public class XunGenHistoryModel {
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
         * This list stays null when nothing fills it, so a caller must check it before looping.
         */
        private List<CheckCoAndPartListBean> checkCoAndPartList;

        public List<CheckCoAndPartListBean> getCheckCoAndPartList() {
            return checkCoAndPartList;
        }

        public static class CheckCoAndPartListBean {
            private String cname;
            private String cplace;
            private String pname;
            private String pplace;
            private String describe;
            /**
             * Kept as a long, unlike the other fields, so it can be compared or sorted numerically
             * without parsing.
             */
            private long created;

            public String getCname() {
                return cname;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }

            public String getCplace() {
                return cplace;
            }

            public void setCplace(String cplace) {
                this.cplace = cplace;
            }

            public String getPname() {
                return pname;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public String getPplace() {
                return pplace;
            }

            public void setPplace(String pplace) {
                this.pplace = pplace;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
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
