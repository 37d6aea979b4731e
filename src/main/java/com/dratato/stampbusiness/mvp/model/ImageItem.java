/*
 * Serializable holder of three public String fields, each null until assigned.
 */
package com.dratato.stampbusiness.mvp.model;

import java.io.Serializable;

public class ImageItem implements Serializable {

	/**
	 * 图片ID
	 */
	public String imageId;
	/**
	 * 图片路径
	 */
	public String imagePath;
	/**
	 * 缩略图路径
	 */
	public String thumbnailPath;
}
