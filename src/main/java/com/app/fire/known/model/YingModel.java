/*
 * Holds an int code and a DataBean carrying shotList, a list of ShotListBean records with sid,
 * name, address, describe and a long created. Only the record class has setters. The code and the
 * list are read-only here and keep their default values until filled from outside.
 */
package com.app.fire.known.model;

import java.util.List;

public class YingModel {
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
         * The list is null until filled, so an unfilled reply shows as null, not as an empty list.
         */
        private List<ShotListBean> shotList;

        public List<ShotListBean> getShotList() {
            return shotList;
        }

        public static class ShotListBean {
            /**
             * sid is a String, so compare it with equals, not ==.
             */
            private String sid;
            private String name;
            private String address;
            private String describe;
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

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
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
