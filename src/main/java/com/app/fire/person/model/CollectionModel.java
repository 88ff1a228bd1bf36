/*
 * Collection payload that inherits PageModel counters and also holds a nested page and a path.
 */
package com.app.fire.person.model;

public class CollectionModel extends PageModel{
    public CollectionPageModel page;
    public String path;

}
