/*
 * Plain data holder with two public String fields, title and image, and no methods.
 */
package com.app.fire.known.activity.recyclerview;

public class Image {
    public String title;
    public String image;
}
