package com.app.fire.person.model;

/** Also parsed with fastjson, which fills fields through setters. */
public class GetPersonModel {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
