/*
 * Gson reply model with code, message and a boolean data flag, which stays false when the JSON
 * lacks it.
 */
package com.app.fire.home.model;

public class DelContactsEntity {
    private int code;
    private String msg;
    private boolean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isData() {
        return data;
    }
}
