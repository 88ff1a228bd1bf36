/*
 * Serializable user record carried by LoginRespModel, with identity, contact and role strings, a
 * numeric type and a token. Being Serializable meets the ObjectOutputStream requirement of
 * SharePreferenceUtils.saveObject.
 */
package com.app.fire.person.model;

import java.io.Serializable;

/**
 * 登录model
 */

public class LoginModel implements Serializable {

    public String u_position;
    public String sort;
    public String u_idcard;
    public String u_telphone;
    public String udid;
    public int type;
    public String u_sex;
    public String u_real_name;
    public String roleIds;
    public String status;
    public String uid;
    public String created;
    public String token;
}
