/*
 * Gson reply model with a result code and its message.
 */
package com.app.fire.home.model;

public class AddContactsEntity {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
