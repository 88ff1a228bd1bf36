/*
 * Gson reply model with a result code and a value string.
 */
package com.app.fire.home.model;

public class UploadPhotosEntity {
    private int code;
    private String value;

    public int getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
