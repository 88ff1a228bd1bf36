/*
 * Response envelope that adds a BaseDataModel payload to the inherited code and msg fields.
 */
package com.app.fire.person.model;

/**
 * 文章返回model
 *
 */

public class ArticleRespModel extends BaseModel{

    public BaseDataModel data;
}
