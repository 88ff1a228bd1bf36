/*
 * Paging counters: total rows, current page number, page size and page count.
 */
package com.app.fire.person.model;

/**
 * Pagemodel
 */

public class PageModel {
    public int totalRow;
    public int pageNumber;
    public int pageSize;
    public int totalPage;
}
