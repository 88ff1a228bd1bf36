/*
 * Response envelope whose data payload is a RegisterModel user record.
 */
package com.app.fire.person.model;

/**
 * 注册登录
 */

public class RgRespModel extends BaseModel {
    public RegisterModel data;
}
