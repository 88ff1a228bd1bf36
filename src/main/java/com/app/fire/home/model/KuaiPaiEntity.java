/*
 * Gson reply model holding only the result code; Gson ignores other keys.
 */
package com.app.fire.home.model;

public class KuaiPaiEntity {
    private int code;

    public int getCode() {
        return code;
    }
}
