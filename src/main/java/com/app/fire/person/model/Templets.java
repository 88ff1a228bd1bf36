/*
 * Plain holder of one template: its content text plus uid, status, created and tid strings.
 */
package com.app.fire.person.model;

/**
 * 模板model
 */

public class Templets {

    public String content;
    public String uid;
    public String status;
    public String created;
    public String tid;
}
