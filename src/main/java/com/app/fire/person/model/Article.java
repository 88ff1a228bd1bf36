/*
 * Plain holder of public string fields for one article, without behaviour.
 */
package com.app.fire.person.model;

/**
 * 文章model
 *
 */

public class Article {

    public String content;
    public String categoryId;
    public String author;
    public String aid;
    public String articleTitle;
}
