/*
 * Wraps an int code and a data block listing shuiyuan entries. Each entry holds fourteen String
 * fields, from code to mark, and every field has a getter and a setter. The setters store values
 * as given, with no trimming, format checks or null handling, so each entry mirrors exactly what
 * was put into it.
 */
package com.app.fire.known.model;

import java.util.List;

public class SearchWaterModel {
    /**
     * This outer code is an int and is separate from the String code inside each list entry.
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
        private List<ShuiyuanListBean> shuiyuanList;

        /**
         * Returns the stored list itself, so changes made through it are seen by every holder of
         * this object; it is null when unset.
         */
        public List<ShuiyuanListBean> getShuiyuanList() {
            return shuiyuanList;
        }

        /**
         * All fourteen fields are Strings and default to null, so any getter here can return null
         * for a value that was never set.
         */
        public static class ShuiyuanListBean {
            private String code;
            private String position;
            private String upordown;
            private String gwxs;
            private String gwzx;
            private String gwyl;
            private String gsdw;
            private String fzr;
            private String tel;
            private String azrq;
            private String bgrq;
            private String zxrq;
            private String syqk;
            private String mark;

            /**
             * This entry-level code is a String, unlike the int code on the outer class, so the
             * two should not be compared directly.
             */
            public String getCode() {
                return code;
            }

            /**
             * Accepts any String, including null or empty, without validation.
             */
            public void setCode(String code) {
                this.code = code;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getUpordown() {
                return upordown;
            }

            public void setUpordown(String upordown) {
                this.upordown = upordown;
            }

            public String getGwxs() {
                return gwxs;
            }

            public void setGwxs(String gwxs) {
                this.gwxs = gwxs;
            }

            public String getGwzx() {
                return gwzx;
            }

            public void setGwzx(String gwzx) {
                this.gwzx = gwzx;
            }

            public String getGwyl() {
                return gwyl;
            }

            public void setGwyl(String gwyl) {
                this.gwyl = gwyl;
            }

            public String getGsdw() {
                return gsdw;
            }

            public void setGsdw(String gsdw) {
                this.gsdw = gsdw;
            }

            public String getFzr() {
                return fzr;
            }

            public void setFzr(String fzr) {
                this.fzr = fzr;
            }

            /**
             * tel is stored as text, so any formatting in the stored value is kept unchanged.
             */
            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            /**
             * azrq, bgrq and zxrq are raw Strings; nothing here parses or checks their format, so
             * ordering them is a text comparison.
             */
            public String getAzrq() {
                return azrq;
            }

            public void setAzrq(String azrq) {
                this.azrq = azrq;
            }

            public String getBgrq() {
                return bgrq;
            }

            public void setBgrq(String bgrq) {
                this.bgrq = bgrq;
            }

            public String getZxrq() {
                return zxrq;
            }

            public void setZxrq(String zxrq) {
                this.zxrq = zxrq;
            }

            public String getSyqk() {
                return syqk;
            }

            public void setSyqk(String syqk) {
                this.syqk = syqk;
            }

            public String getMark() {
                return mark;
            }

            /**
             * Like every setter in this entry, it only replaces the reference and has no other
             * effect.
             */
            public void setMark(String mark) {
                this.mark = mark;
            }
        }
    }
}
