/*
 * Gson reply model holding only a result code.
 */
package com.app.fire.home.model;

public class PostBDtelEntity {
    private int code;

    public int getCode() {
        return code;
    }
}
