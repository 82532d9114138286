/*
 * Runs WeChat login in two steps that must be called in order. getOpenId exchanges an
 * authorization code for a token response. getInformation parses that response, fetches the user
 * profile and writes it into the shared WXUserBean. Both make a blocking GET request with the
 * shared timeouts, so they have to run off the main thread, and JSON errors reach the caller as
 * IOException.
 */
package com.fenletia.app.android.utils;

import com.fenletia.app.android.bean.WXUserBean;
import com.fenletia.app.android.network.CustomerHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 微信登录:用授权code换取access_token和openid,再获取用户信息存入WXUserBean
 */
public class GetWeiXinInformationUtil {

	/**
	 * 用code换取access_token和openid
	 * 
	 * @param code 微信授权返回的code
	 * @return 返回的JSON数据
	 */
	public byte[] getOpenId(String code) throws IOException {
		// Only the code is URL-encoded; the app id and secret are inserted as they are.
		return httpGet(Constants.WEIXIN_BASE_URL + "/sns/oauth2/access_token?appid=" + Constants.WEIXIN_APP_ID
				+ "&secret=" + Constants.WEIXIN_APP_SECRET + "&code=" + URLEncoder.encode(code, "UTF-8")
				+ "&grant_type=authorization_code");
	}

	/**
	 * 获取用户信息,存入WXUserBean
	 * 
	 * @param message getOpenId返回的JSON数据
	 */
	public void getInformation(byte[] message) throws IOException {
		try {
			JSONObject tokenJson = new JSONObject(new String(message, "UTF-8"));
			// getString throws if access_token or openid is absent, as in an error reply, and the
			// catch below turns that into IOException.
			String accessToken = tokenJson.getString("access_token");
			String openId = tokenJson.getString("openid");
			JSONObject userJson = new JSONObject(new String(httpGet(Constants.WEIXIN_BASE_URL
					+ "/sns/userinfo?access_token=" + URLEncoder.encode(accessToken, "UTF-8")
					+ "&openid=" + URLEncoder.encode(openId, "UTF-8")), "UTF-8"));
			// Fields are set one at a time, so a missing nickname, sex or headimgurl still leaves
			// the token and openid stored in the bean.
			WXUserBean bean = WXUserBean.instance();
			bean.setThirdPartyToken(accessToken);
			bean.setWXUser_id(openId);
			bean.setNickName(userJson.getString("nickname"));
			// 1为男性
			bean.setSex(userJson.getInt("sex") == 1);
			bean.setPortraitUrl(userJson.getString("headimgurl"));
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	private byte[] httpGet(String url) throws IOException {
		LogPrinter.d("RequestUrl=" + url);
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(CustomerHttpClient.CONNECT_TIMEOUT);
		conn.setReadTimeout(CustomerHttpClient.REQUEST_TIMEOUT);
		try {
			// A 4xx or 5xx status makes getInputStream throw IOException, so error bodies are
			// never returned.
			return IOStreamUtil.readInputStream(conn.getInputStream());
		} finally {
			conn.disconnect();
		}
	}
}
