package com.app.fire.known.model;

/**
 * A group row of the contact tree: an org (level 1..3) or a person (level 0, with position,
 * phone and head image). id is the node's idKey, the key of its children in the level maps.
 */
public class ExpandItem {

    public boolean isExpand;
    private String id;
    private String uid;
    private String title;
    private String title2;
    private String phone;
    private int level;
    private String headImg;

    public ExpandItem(String id, String title, int level) {
        this.id = id;
        this.title = title;
        this.level = level;
    }

    public ExpandItem(String id, String title, String title2, String phone, int level, String headImg) {
        this(id, title, level);
        this.title2 = title2;
        this.phone = phone;
        this.headImg = headImg;
    }

    public ExpandItem(String id, String uid, String title, String title2, String phone, int level, String headImg) {
        this(id, title, title2, phone, level, headImg);
        this.uid = uid;
    }

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle2() {
        return title2;
    }

    public String getPhone() {
        return phone;
    }

    public int getLevel() {
        return level;
    }

    public String getHeadImg() {
        return headImg;
    }
}
