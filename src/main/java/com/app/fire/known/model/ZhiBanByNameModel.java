/*
 * Holds an int code and a DataBean with two lists, benzhibanList and nextzhibanList. The element
 * class of each list carries a time and a zzzbType string with getters and setters.
 */
package com.app.fire.known.model;

import java.util.List;

public class ZhiBanByNameModel {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BenzhibanListBean> benzhibanList;
        /**
         * Each list may be null on its own, independent of the other.
         */
        private List<NextzhibanListBean> nextzhibanList;

        public List<BenzhibanListBean> getBenzhibanList() {
            return benzhibanList;
        }

        public List<NextzhibanListBean> getNextzhibanList() {
            return nextzhibanList;
        }

        public static class BenzhibanListBean {
            private String time;
            private String zzzbType;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getZzzbType() {
                return zzzbType;
            }

            public void setZzzbType(String zzzbType) {
                this.zzzbType = zzzbType;
            }
        }

        /**
         * This class matches BenzhibanListBean field for field but is a separate type. A method
         * taking one list type will not accept the other without a copy or a shared helper.
         */
        public static class NextzhibanListBean {
            private String time;
            private String zzzbType;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getZzzbType() {
                return zzzbType;
            }

            public void setZzzbType(String zzzbType) {
                this.zzzbType = zzzbType;
            }
        }
    }
}
