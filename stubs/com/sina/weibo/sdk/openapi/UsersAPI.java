// Stand-in for the Weibo SDK's UsersAPI (com.sina.weibo.sdk): the profile look-up. No Weibo server can be
// reached, so the profile is built from the token it is given (the uid stands for the screen name).
package com.sina.weibo.sdk.openapi;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONObject;

import java.util.Map;

public class UsersAPI {
	private final Oauth2AccessToken token;

	public UsersAPI(Context context, String appKey, Oauth2AccessToken token) {
		this.token = token;
	}

	public void show(long uid, RequestListener listener) {
		if (token == null || !token.isSessionValid() || !String.valueOf(uid).equals(token.getUid())) {
			listener.onWeiboException(new WeiboException("invalid access token for uid " + uid));
			return;
		}
		listener.onComplete(new JSONObject(Map.of("id", uid, "screen_name", token.getUid(),
				"profile_image_url", "", "gender", "n")).toString());
	}
}
