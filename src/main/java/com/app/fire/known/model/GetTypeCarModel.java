/*
 * Wraps an int code and a data block holding a list of allcar entries. Each entry has a type plus
 * wcNum and cdNum, all stored as Strings.
 */
package com.app.fire.known.model;

import java.util.List;

public class GetTypeCarModel {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AllcarBean> allcar;

        public List<AllcarBean> getAllcar() {
            return allcar;
        }

        public static class AllcarBean {
            private String type;
            /**
             * wcNum and cdNum are Strings, so arithmetic on them needs parsing first, and parsing
             * fails on null or non-numeric text.
             */
            private String wcNum;
            private String cdNum;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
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
        }
    }
}
