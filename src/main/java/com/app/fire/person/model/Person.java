/*
 * Pairs one user's UserDetail profile with that user's UserSet settings.
 */
package com.app.fire.person.model;

/** 个人信息*/
public class Person {

    public UserDetail userDetail;
    public UserSet userSet;

}
