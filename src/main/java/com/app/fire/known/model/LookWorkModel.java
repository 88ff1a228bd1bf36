/*
 * Wraps an int code and a data block holding one t_work record with a text field and a list of
 * shenqing entries. The record is read-only, while each list entry is a settable name and long
 * created pair.
 */
package com.app.fire.known.model;

import java.util.List;

public class LookWorkModel {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private T_workBean t_work;
        private List<ShenqingListBean> shenqingList;

        public T_workBean getT_work() {
            return t_work;
        }

        public List<ShenqingListBean> getShenqingList() {
            return shenqingList;
        }

        /**
         * Holds only a text value, and that value is null until filled.
         */
        public static class T_workBean {
            private String text;

            public String getText() {
                return text;
            }
        }

        /**
         * The setters allow entries to be built or edited directly, and created reads 0 when
         * unset.
         */
        public static class ShenqingListBean {
            private String u_real_name;
            private long created;

            public String getU_real_name() {
                return u_real_name;
            }

            public void setU_real_name(String u_real_name) {
                this.u_real_name = u_real_name;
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
