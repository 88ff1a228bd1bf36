/*
 * Response envelope whose data payload is a single Contacts record.
 */
package com.app.fire.person.model;

public class ContactRespModel extends BaseModel {
    public Contacts data;
}
