/*
 * Static helpers for network state, the app's version name, the device id and external storage.
 */
package com.fenletia.app.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;

/**
 * 工具类
 */
public class Tools {

	/**
	 * 检查网络是否可用
	 */
	public static boolean checkNetworkState(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// With no active network the info is null, so the check reports offline instead of
		// throwing.
		return info != null && info.isConnected();
	}

	/**
	 * 获取版本名称
	 */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// Returns an empty name when the package lookup fails.
			return "";
		}
	}

	/**
	 * 获取设备ID
	 */
	public static String getDeviceId(Context context) {
		// Reads ANDROID_ID from secure settings.
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * 应用的存储目录(拍照图片、头像、更新包)
	 */
	public static String getMiaomiaoStoragePath() {
		// The path is only built here; checkExternalStorageState tells whether that storage is
		// mounted.
		return Environment.getExternalStorageDirectory().getPath() + "/MiaoMiao";
	}

	/**
	 * 检查存储设备是否可用
	 */
	public static boolean checkExternalStorageState() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
