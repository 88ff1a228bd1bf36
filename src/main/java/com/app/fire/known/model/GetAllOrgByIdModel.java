/*
 * Holds an int code and a DataBean whose carlist contains CarlistBean entries, each with a cid and
 * a type string. Entries have getters and setters.
 */
package com.app.fire.known.model;

import java.util.List;

public class GetAllOrgByIdModel {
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
         * Spelled carlist, with a lowercase l, while GetCarsByOrgIdModel uses carList.
         */
        private List<CarlistBean> carlist;

        public List<CarlistBean> getCarlist() {
            return carlist;
        }

        public static class CarlistBean {
            private String cid;
            private String type;

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
