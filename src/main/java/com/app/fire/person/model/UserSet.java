/*
 * Plain holder of one user's settings as strings, such as quickWay, flashlight, sendMsg and
 * templet.
 */
package com.app.fire.person.model;

/** 用户设置*/
public class UserSet {

    public String quickWay;
    public String uid;
    public String created;
    public String flashlight;
    public String sendMsg;
    public String sid;
    public String status;
    public String templet;


}
