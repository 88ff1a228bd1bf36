/*
 * Models an int-coded result whose data block holds a top-level u_real_name, one qingjia record
 * and a list of shenpi entries. The qingjia record is read-only through getters. The list entries
 * can be rewritten through setters, so they are the mutable part of the structure.
 */
package com.app.fire.known.model;

import java.util.List;

public class GetShenPiModel {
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
         * This name sits beside the record and list, separate from the u_real_name carried by each
         * list entry.
         */
        private String u_real_name;
        private QingjiaBean qingjia;
        private List<ShenpiListBean> shenpiList;

        public String getU_real_name() {
            return u_real_name;
        }

        public QingjiaBean getQingjia() {
            return qingjia;
        }

        public List<ShenpiListBean> getShenpiList() {
            return shenpiList;
        }

        public static class QingjiaBean {
            private String qid;
            private String type;
            /**
             * day and created are primitive longs and read 0 when unset.
             */
            private long day;
            private String text;
            private long created;

            public String getQid() {
                return qid;
            }

            public String getType() {
                return type;
            }

            public long getDay() {
                return day;
            }

            public String getText() {
                return text;
            }

            public long getCreated() {
                return created;
            }
        }

        /**
         * Each entry pairs a name with a status string and a long created value, and all three
         * have setters.
         */
        public static class ShenpiListBean {
            private String u_real_name;
            private String status;
            private long created;

            public String getU_real_name() {
                return u_real_name;
            }

            public void setU_real_name(String u_real_name) {
                this.u_real_name = u_real_name;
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
