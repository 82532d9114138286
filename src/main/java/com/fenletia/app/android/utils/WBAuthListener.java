/*
 * Weibo login callback that keeps the parsed access token and uid, and can then fetch that user's
 * profile response through UsersAPI into a field.
 */
package com.fenletia.app.android.utils;

import android.content.Context;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.UsersAPI;

public class WBAuthListener implements WeiboAuthListener {

	private Oauth2AccessToken accessToken;
	private String userIdString;
	private boolean isSuccess = false;
	private String weiBoInformationResult;
	
	public Oauth2AccessToken getAccessToken(){
		return accessToken;
	}
	@Override
	public void onComplete(Bundle values) {
		accessToken = Oauth2AccessToken.parseAccessToken(values);
		// isSuccess and userIdString are set only for a valid session; cancel and error callbacks
		// leave them unchanged.
		if (accessToken != null && accessToken.isSessionValid()) {
			userIdString = accessToken.getUid();
			isSuccess = true;
		} 
	}
	@Override
	public void onWeiboException(WeiboException e) {
	}
	@Override
	public void onCancel() {
	}
	
	/**
	 * 获取导入微博用户的个人信息
	 */
	public void initUserInformation(Context context){
		// 获取用户信息接口
		UsersAPI usersAPI = new UsersAPI(context, "YOUR_SINA_APP_KEY", accessToken);
		// Needs an earlier successful onComplete, because with no uid Long.parseLong throws on
		// null.
		usersAPI.show(Long.parseLong(userIdString), new RequestListener() {
			@Override
			public void onWeiboException(WeiboException e) {
				LogPrinter.d("WeiBoException==" + e);
			}

			@Override
			public void onComplete(String response) {
				// Arrives asynchronously, so getWeiBoInformationResult returns null until this
				// runs.
				weiBoInformationResult = response;
			}
		});
	}
	
	public boolean getIsSuccess(){
		return isSuccess;
	}
	
	public String getUserIdString(){
		return userIdString;
	}
	
	public String getWeiBoInformationResult(){
		return weiBoInformationResult;
	}
}
