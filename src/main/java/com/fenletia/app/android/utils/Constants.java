/*
 * Compile-time settings read across the app. The DES key feeds DESUtil, and the WeChat app id,
 * secret and base address are combined into request URLs by GetWeiXinInformationUtil.
 */
package com.fenletia.app.android.utils;

/**
 * 全局常量
 */
public class Constants {
	/** 请求与响应数据是否DES加密 */
	public static final boolean DATA_ENCRYPT_TOGGLE = false;
	/** DES密钥(取前8字节) */
	public static final String DES_KEY = "YOUR_DES_KEY";
	/** 微信开放平台 */
	public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
	public static final String WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";
	public static final String WEIXIN_BASE_URL = "http://weixin.example:6767";
}
