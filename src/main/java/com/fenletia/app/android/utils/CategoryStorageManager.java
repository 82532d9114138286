/*
 * Saves the raw startup response bytes as a Base64 string in private shared preferences, so
 * screens can parse the categories again later without a network call. The lazily created
 * singleton is synchronized, and reads return whatever the last save wrote.
 */
package com.fenletia.app.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

/**
 * 保存启动时初始化返回的数据(分类)
 */
public class CategoryStorageManager {

	private static CategoryStorageManager categoryManager;
	public static final String CATEGORY_INFO = "category_info";

	private CategoryStorageManager() {
	}

	public static synchronized CategoryStorageManager instance() {
		if (null == categoryManager) {
			categoryManager = new CategoryStorageManager();
		}
		return categoryManager;
	}

	/**
	 * 保存初始化返回数据
	 * 
	 * @param context
	 * @param categoriesBean
	 */
	public void saveCategoriesBean(Context context, byte[] categoriesBean) {
		// commit writes synchronously, so the call blocks until the preferences file is saved.
		getCategorySP(context).edit()
				.putString("categories_bean", Base64.encodeToString(categoriesBean, Base64.DEFAULT)).commit();
	}

	/**
	 * 获取初始化返回数据,未保存时为空数组
	 * 
	 * @param context
	 */
	public byte[] getCategoriesBean(Context context) {
		return Base64.decode(getCategorySP(context).getString("categories_bean", ""), Base64.DEFAULT);
	}

	public SharedPreferences getCategorySP(Context context) {
		return context.getSharedPreferences(CATEGORY_INFO, Context.MODE_PRIVATE);
	}
}
