/*
 * Queries the external media store for image file paths, newest first by modification time, and
 * wraps each path in a PhotoInfo.
 */
package com.fenletia.app.android.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.fenletia.app.android.bean.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 读取手机中的图片,最新的在前
 */
public class GetImageUtil {

	public List<PhotoInfo> getImage(Context context) {
		List<PhotoInfo> photoList = new ArrayList<PhotoInfo>();
		Cursor cursor = context.getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null,
				MediaStore.Images.Media.DATE_MODIFIED + " DESC");
		// The resolver can return null, for example when the provider is unavailable, and the
		// caller then gets an empty list.
		if (cursor == null) {
			return photoList;
		}
		while (cursor.moveToNext()) {
			PhotoInfo photoInfo = new PhotoInfo();
			// Column 0 is DATA, the only projected column, and it holds the file path.
			photoInfo.setPath_absolute(cursor.getString(0));
			photoList.add(photoInfo);
		}
		cursor.close();
		return photoList;
	}
}
