/*
 * Plain holder of one contact's string fields, including phone, name, status and ids.
 */
package com.app.fire.person.model;

/**
 * 通讯录的model
 */

public class Contacts {

    public String phone;
    public String eid;
    public String name;
    public String created;
    public String status;
    public String uid;
}
