/*
 * Its fields are set only by the constructors and have no setters, so an instance keeps the values
 * it was built with. The longer constructor reuses the shorter one, then adds a head image.
 */
package com.app.fire.known.model;

/**
 * A person leaf of the contact tree: name (title), position (job), phone and head image.
 */
public class ThreeLevelModel {

    private String title;
    private String job;
    private String phone;
    private int level;
    private String headImg;

    /**
     * headImg is not set here, so objects built with this constructor return null from getHeadImg.
     */
    public ThreeLevelModel(String title, String job, String phone, int level) {
        this.title = title;
        this.job = job;
        this.phone = phone;
        this.level = level;
    }

    /**
     * Delegates to the four-argument constructor first, so both constructors assign the shared
     * fields the same way, then stores headImg.
     */
    public ThreeLevelModel(String title, String job, String phone, int level, String headImg) {
        this(title, job, phone, level);
        this.headImg = headImg;
    }

    public String getTitle() {
        return title;
    }

    public String getJob() {
        return job;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadImg() {
        return headImg;
    }
}
