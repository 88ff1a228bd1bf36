/*
 * Wraps an int code and a data block listing xfuser entries. Each entry pairs a uid with a
 * u_real_name, and both are settable Strings.
 */
package com.app.fire.known.model;

import java.util.List;

public class WorkDistrutedModel {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<XfuserListBean> xfuserList;

        public List<XfuserListBean> getXfuserList() {
            return xfuserList;
        }

        /**
         * Both fields have setters and accept any String, including null, without checks.
         */
        public static class XfuserListBean {
            private String uid;
            private String u_real_name;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getU_real_name() {
                return u_real_name;
            }

            public void setU_real_name(String u_real_name) {
                this.u_real_name = u_real_name;
            }
        }
    }
}
