/*
 * Holds an int code and a DataBean wrapping distributedList. Each DistributedListBean has eight
 * String fields and one long, created. Every field has both a getter and a setter. Nothing in the
 * class converts, checks or links these values. Callers get exactly what was stored, with null for
 * unset strings and 0 for an unset created.
 */
package com.app.fire.known.model;

import java.util.List;

public class DisributedListModel {
    /**
     * Defaults to 0 when never set, like every int field in these models.
     */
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
         * Null until assigned; the getter returns the list itself.
         */
        private List<DistributedListBean> distributedList;

        public List<DistributedListBean> getDistributedList() {
            return distributedList;
        }

        public static class DistributedListBean {
            /**
             * id and workid are separate String fields. Nothing here relates one to the other.
             */
            private String id;
            private String workid;
            private String text;
            private String usname;
            private String upname;
            /**
             * cuserid and userid are two distinct String fields, kept side by side without any
             * check between them.
             */
            private String cuserid;
            private String userid;
            /**
             * A String, so status values are compared as text, not as numbers.
             */
            private String status;
            /**
             * The only numeric field in the entry; it is 0 when never set.
             */
            private long created;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getWorkid() {
                return workid;
            }

            public void setWorkid(String workid) {
                this.workid = workid;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getUsname() {
                return usname;
            }

            public void setUsname(String usname) {
                this.usname = usname;
            }

            public String getUpname() {
                return upname;
            }

            public void setUpname(String upname) {
                this.upname = upname;
            }

            public String getCuserid() {
                return cuserid;
            }

            public void setCuserid(String cuserid) {
                this.cuserid = cuserid;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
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
