/*
 * Response envelope carrying a CollectionModel, whose nested page holds the entries.
 */
package com.app.fire.person.model;

public class CollectionRespModel extends BaseModel {
    public CollectionModel data;
}
