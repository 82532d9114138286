/*
 * Two helpers used for sharing: one downloads a URL's body into memory, the other encodes a Bitmap
 * as PNG bytes.
 */
package com.fenletia.app.android.simcpux;

import android.graphics.Bitmap;

import com.fenletia.app.android.utils.IOStreamUtil;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 微信分享用的工具:下载图片数据,图片转字节
 */
public class Util {

	/**
	 * 下载url的数据,失败时返回null
	 */
	public static byte[] getHtmlByteArray(final String url) {
		try {
			// Any failure, from a bad URL to a read error, is caught below and becomes null; a
			// status other than 200 also falls through to null.
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			try {
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					return IOStreamUtil.readInputStream(conn.getInputStream());
				}
			} finally {
				// The finally block releases the connection on both the success return and the
				// non-200 path.
				conn.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Bitmap转为PNG字节
	 */
	public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
		// PNG is lossless, so the encoder ignores the quality value 100.
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			// Recycling happens after compression, so when needRecycle is true the caller must not
			// use bmp afterwards.
			bmp.recycle();
		}
		return output.toByteArray();
	}
}
