/*
 * Holds an int code and a DataEntity whose one field, qingjiaList, is a list of HistoryBean
 * records of four strings and two longs. The payload class here is named DataEntity, not DataBean
 * as in the sibling models, so code written for those needs its own type here. Every record field
 * has a setter.
 */
package com.app.fire.known.model;

import java.util.List;

public class YdbgHistoryModel {
    private int code;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private List<HistoryBean> qingjiaList;

        public List<HistoryBean> getQingjiaList() {
            return qingjiaList;
        }

        public static class HistoryBean {
            private String sid;
            private String type;
            private String qjtype;
            /**
             * day is a whole long, so it cannot hold fractional values.
             */
            private long day;
            private String status;
            /**
             * created is a long, and this class fixes no unit for it; its meaning comes from
             * whoever fills it.
             */
            private long created;

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getQjtype() {
                return qjtype;
            }

            public void setQjtype(String qjtype) {
                this.qjtype = qjtype;
            }

            public long getDay() {
                return day;
            }

            public void setDay(long day) {
                this.day = day;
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
