/*
 * Common envelope fields, an integer code, a message and a value, inherited by the response
 * models.
 */
package com.app.fire.person.model;

/**
 * 网络请求的实体类
 *
 */

public class BaseModel {
    public int code;
    public String msg;
    public String value;
}
