/*
 * Serializable holder of one image's id, thumbnail path, image path and selection flag.
 */
package com.app.fire.home.widget.photos;

import java.io.Serializable;

/**
 * 封装了图片信息
 * 
 */
public class ImageItem implements Serializable {
	public String imageId;
	public String thumbnailPath;
	public String imagePath;
	public boolean isSelected=false;

}
