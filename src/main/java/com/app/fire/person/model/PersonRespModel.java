/*
 * Response envelope whose data payload is a Person, meaning profile plus settings.
 */
package com.app.fire.person.model;

/**
 * 个人信息
 */

public class PersonRespModel extends BaseModel {
    public Person data;
}
