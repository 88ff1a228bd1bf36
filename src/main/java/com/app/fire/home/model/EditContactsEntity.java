/*
 * Gson reply model from which only the result code is read.
 */
package com.app.fire.home.model;

public class EditContactsEntity {
    private int code;

    public int getCode() {
        return code;
    }
}
