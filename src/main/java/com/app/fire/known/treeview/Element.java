package com.app.fire.known.treeview;

/**
 * One row of the phone book tree: a department (hasChildren true) or a person with phone and
 * avatar. parendId is the id of the row it hangs under ("root" for the top level).
 */
public class Element {

    private String contentText;
    private int level;
    private String id;
    private String parendId;
    private String phone;
    private String headimg;
    private boolean hasChildren;
    private boolean isExpanded;

    public Element(String contentText, int level, String id, String parendId, String phone, String headimg,
                   boolean hasChildren, boolean isExpanded) {
        this.contentText = contentText;
        this.level = level;
        this.id = id;
        this.parendId = parendId;
        this.phone = phone;
        this.headimg = headimg;
        this.hasChildren = hasChildren;
        this.isExpanded = isExpanded;
    }

    public String getContentText() {
        return contentText;
    }

    public int getLevel() {
        return level;
    }

    public String getId() {
        return id;
    }

    public String getParendId() {
        return parendId;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadimg() {
        return headimg;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }
}
