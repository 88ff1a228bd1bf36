/*
 * Plain holder of a user's profile as strings, covering identity, contact, position, location,
 * avatar and token. It overlaps with LoginModel and RegisterModel but adds pK and tableName.
 */
package com.app.fire.person.model;

/** 用户*/
public class UserDetail {

    public String sort;
    public String pK;
    public String status;
    public String tableName;
    public String created;
    public String token;
    public String u_idcard;
    public String u_email;
    public String u_position;
    public String u_localtion;
    public String udid;
    public String uid;
    public String u_sex;
    public String u_real_name;
    public String u_telphone;
    public String u_headimg;

}
