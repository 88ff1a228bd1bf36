/*
 * Holds an int code and a DataBean of two strings, msg and area. None of these classes has
 * setters, so each field keeps its default until it is filled from outside.
 */
package com.app.fire.known.model;

public class XunGenAreasModel {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String msg;
        private String area;

        public String getMsg() {
            return msg;
        }

        public String getArea() {
            return area;
        }
    }
}
