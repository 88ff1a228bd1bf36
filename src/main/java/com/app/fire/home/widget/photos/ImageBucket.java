/*
 * Holds a named group of image items and a separately stored count.
 */
package com.app.fire.home.widget.photos;

import java.util.List;

/**
 * 封装了图片的路径和该播放组的图片数量
 * 
 */
public class ImageBucket {

	public int count = 0;
	public String bucketName;
	
	public List<ImageItem> imageList;
}
