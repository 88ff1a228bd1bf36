/*
 * Holds only a reply's integer code, which reads 0 until a value is set.
 */
package com.app.fire.person.model;

public class UserDetailMode {
    private int code;

    public int getCode() {
        return code;
    }
}
