/*
 * Serializable record of a registered user, with identity, contact, organisation, avatar and
 * location strings. It shares many field names with LoginModel and UserDetail but has no token,
 * and it is the data payload of RgRespModel.
 */
package com.app.fire.person.model;

import java.io.Serializable;

/**
 * 注册的model
 */

public class RegisterModel implements Serializable {

    public String u_position;
    public String sort;
    public String u_idcard;
    public String u_telphone;
    public String udid;
    public String orgName;
    public String u_sex;
    public String u_real_name;
    public String status;
    public String u_headimg;
    public String uid;
    public String u_email;
    public String u_localtion;
    public String created;

}
