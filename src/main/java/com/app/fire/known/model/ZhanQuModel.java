/*
 * Holds an int code and a DataBean carrying a single aid string; both classes have only getters.
 */
package com.app.fire.known.model;

public class ZhanQuModel {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String aid;

        public String getAid() {
            return aid;
        }
    }
}
