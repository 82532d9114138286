/*
 * Wraps Android logging under one tag, and every method first checks BuildConfig.DEBUG, so release
 * builds write nothing.
 */
package com.fenletia.app.android.utils;

import android.util.Log;

import com.fenletia.app.android.BuildConfig;

/**
 * 日志输出,只在调试版本输出
 */
public class LogPrinter {
	private static final String TAG = "Miaomiao";

	public static void d(String msg) {
		if (BuildConfig.DEBUG) {
			Log.d(TAG, msg);
		}
	}

	public static void i(String msg) {
		if (BuildConfig.DEBUG) {
			Log.i(TAG, msg);
		}
	}

	public static void e(String msg) {
		if (BuildConfig.DEBUG) {
			Log.e(TAG, msg);
		}
	}
}
