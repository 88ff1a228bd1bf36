/*
 * Holds an int code and a DataBean whose carTypeNumList pairs each type string with a num value.
 * Entries have getters and setters.
 */
package com.app.fire.known.model;

import java.util.List;

public class GetCarFeModel {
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

        public static class CarTypeNumListBean {
            private String type;
            /**
             * num is a String, not a number, so callers must parse it before doing any arithmetic.
             */
            private String num;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
