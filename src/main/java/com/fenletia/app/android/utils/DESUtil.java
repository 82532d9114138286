/*
 * Encrypts and decrypts byte arrays with single DES in ECB mode with PKCS5 padding. The key is
 * built again on every call, and both directions share doFinal, which returns null on any failure.
 */
package com.fenletia.app.android.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES加解密,失败时返回null
 */
public class DESUtil {
	private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

	/** 加密 */
	public static byte[] desCrypto(byte[] data) {
		return doFinal(Cipher.ENCRYPT_MODE, data);
	}

	/** 解密 */
	public static byte[] decrypt(byte[] data) {
		return doFinal(Cipher.DECRYPT_MODE, data);
	}

	private static byte[] doFinal(int mode, byte[] data) {
		try {
			SecretKey key = SecretKeyFactory.getInstance("DES")
					.generateSecret(new DESKeySpec(Constants.DES_KEY.getBytes("UTF-8")));
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(mode, key);
			return cipher.doFinal(data);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
