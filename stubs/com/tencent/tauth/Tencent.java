// Stand-in for the QQ SDK's Tencent (com.tencent.tauth): sign-in and share through the QQ app.
// login starts QQ (package com.tencent.mobileqq) for result 10100; QQ answers in the result intent:
// extra key_response = JSON {access_token, expires_in, openid}, or key_error_code / key_error_msg.
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

public class Tencent {
	public static final int REQUEST_LOGIN = 10100;
	private static final String QQ_PACKAGE = "com.tencent.mobileqq";
	private final QQToken token;

	private Tencent(String appId) {
		token = new QQToken(appId);
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	public int login(Activity activity, String scope, IUiListener listener) {
		Intent i = new Intent("com.tencent.open.action.LOGIN").setPackage(QQ_PACKAGE);
		i.putExtra("client_id", token.getAppId());
		i.putExtra("scope", scope);
		i.putExtra("pkg_name", activity.getPackageName());
		try {
			activity.startActivityForResult(i, REQUEST_LOGIN);
			return 0;
		} catch (ActivityNotFoundException e) {
			// When QQ is not installed, this stub only reports error -6 and returns -1. The QQ SDK
			// does otherwise: it falls back to signing in on a web page.
			listener.onError(new UiError(-6, "QQ not installed", null));
			return -1;
		}
	}

	public static boolean handleResultData(Intent data, IUiListener listener) {
		if (data == null) {
			listener.onCancel();
			return false;
		}
		if (data.hasExtra("key_error_code")) {
			listener.onError(new UiError(data.getIntExtra("key_error_code", -6),
					data.getStringExtra("key_error_msg"), data.getStringExtra("key_error_detail")));
			return true;
		}
		try {
			listener.onComplete(new JSONObject(data.getStringExtra("key_response")));
		} catch (Exception e) {
			listener.onError(new UiError(-4, e.toString(), data.getStringExtra("key_response")));
		}
		return true;
	}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		Intent i = new Intent("com.tencent.open.action.SHARE").setPackage(QQ_PACKAGE);
		i.putExtra("client_id", token.getAppId());
		i.putExtras(params);
		try {
			activity.startActivity(i);
		} catch (ActivityNotFoundException e) {
			listener.onError(new UiError(-6, "QQ not installed", null));
		}
	}

	public boolean isSessionValid() {
		return token.isSessionValid();
	}

	public void setAccessToken(String accessToken, String expiresInSeconds) {
		token.setAccessToken(accessToken, expiresInSeconds);
	}

	public void setOpenId(String openId) {
		token.setOpenId(openId);
	}

	public QQToken getQQToken() {
		return token;
	}
}
