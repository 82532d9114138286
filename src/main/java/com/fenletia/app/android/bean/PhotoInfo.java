/*
 * Carries one local image's absolute file path, filled from the media store query and read by the
 * image grid.
 */
package com.fenletia.app.android.bean;

/**
 * 本地图片信息
 */
public class PhotoInfo {

	private String path_absolute;

	public String getPath_absolute() {
		return path_absolute;
	}

	public void setPath_absolute(String path_absolute) {
		this.path_absolute = path_absolute;
	}

}
