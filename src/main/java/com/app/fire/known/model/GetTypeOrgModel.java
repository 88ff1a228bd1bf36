/*
 * Wraps an int code and a data block listing carTypeNum entries. Each entry holds oname, wcNum,
 * cdNum and orgwc, all as settable Strings.
 */
package com.app.fire.known.model;

import java.util.List;

public class GetTypeOrgModel {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CarTypeNumListBean> carTypeNumList;

        public List<CarTypeNumListBean> getCarTypeNumList() {
            return carTypeNumList;
        }

        /**
         * All four fields have setters and no checks, so any String, including null, is accepted.
         */
        public static class CarTypeNumListBean {
            private String oname;
            /**
             * These values are text; a caller that sums or compares them numerically must parse
             * them first.
             */
            private String wcNum;
            private String cdNum;
            private String orgwc;

            public String getOname() {
                return oname;
            }

            public void setOname(String oname) {
                this.oname = oname;
            }

            public String getWcNum() {
                return wcNum;
            }

            public void setWcNum(String wcNum) {
                this.wcNum = wcNum;
            }

            public String getCdNum() {
                return cdNum;
            }

            public void setCdNum(String cdNum) {
                this.cdNum = cdNum;
            }

            public String getOrgwc() {
                return orgwc;
            }

            public void setOrgwc(String orgwc) {
                this.orgwc = orgwc;
            }
        }
    }
}
