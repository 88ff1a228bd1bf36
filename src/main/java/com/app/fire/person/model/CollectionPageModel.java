/*
 * One page of entries: the PageModel counters plus the BaseDataModel items on that page.
 */
package com.app.fire.person.model;

import java.util.List;

public class CollectionPageModel extends PageModel {
    public List<BaseDataModel> list;
}
