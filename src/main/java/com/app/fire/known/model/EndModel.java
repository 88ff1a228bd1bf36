/*
 * Carries only an int code, read through getCode. It stays 0 until something sets it.
 */
package com.app.fire.known.model;

public class EndModel {
    private int code;

    public int getCode() {
        return code;
    }
}
