/*
 * Response envelope whose data payload is the LoginModel user record.
 */
package com.app.fire.person.model;

/**
 * 登录model
 */

public class LoginRespModel extends BaseModel {

    public LoginModel data;

}
