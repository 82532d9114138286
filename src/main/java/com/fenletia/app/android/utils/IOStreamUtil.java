/*
 * Reads a stream to its end in 1 KB chunks into memory, then closes the stream.
 */
package com.fenletia.app.android.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 输入流读取
 */
public class IOStreamUtil {

	/**
	 * 读出输入流的全部数据并关闭流
	 */
	public static byte[] readInputStream(InputStream inputStream) throws IOException {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		try {
			while ((len = inputStream.read(buffer)) != -1) {
				outStream.write(buffer, 0, len);
			}
		} finally {
			// Closing in finally means the caller's stream is closed even when a read fails.
			inputStream.close();
		}
		return outStream.toByteArray();
	}
}
