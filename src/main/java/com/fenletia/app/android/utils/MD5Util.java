/*
 * Returns the raw 16-byte MD5 digest of a string's UTF-8 bytes. The checked exceptions, which
 * standard Java runtimes do not raise for MD5 or UTF-8, are rethrown unchecked.
 */
package com.fenletia.app.android.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5签名
 */
public class MD5Util {

	public static byte[] MD5Encrypt(String str) {
		try {
			return MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
}
