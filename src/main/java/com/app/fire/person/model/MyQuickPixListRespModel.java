/*
 * Response envelope whose data is a list of BaseDataModel items rather than a single object.
 */
package com.app.fire.person.model;

import java.util.List;

/**
 * 图片列表
 */

public class MyQuickPixListRespModel extends BaseModel {
    public List<BaseDataModel> data;
}
