/*
 * Response envelope whose data payload is the loosely typed BaseDataModel.
 */
package com.app.fire.person.model;

public class CheckCodeRespModel extends BaseModel {
    public BaseDataModel data;
}
