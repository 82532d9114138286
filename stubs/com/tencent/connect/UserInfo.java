// Stand-in for the QQ SDK's UserInfo (com.tencent.connect): the QQ profile look-up. No QQ server can be
// reached, so the profile is built from the session's token (the openid stands for the nickname).
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONObject;

import java.util.Map;

public class UserInfo {
	private final QQToken token;

	public UserInfo(Context context, QQToken token) {
		this.token = token;
	}

	public void getUserInfo(IUiListener listener) {
		listener.onComplete(new JSONObject(Map.of("ret", 0, "nickname", token.getOpenId(), "gender", "",
				"figureurl", "", "figureurl_qq_1", "")));
	}
}
