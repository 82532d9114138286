/*
 * Shares a web page built from intent extras to Weibo, and also receives Weibo's reply to that
 * share. On a fresh launch it downloads the thumbnail on a background thread, and the handler,
 * back on the main thread, builds and sends the request. When Weibo returns through onCreate or
 * onNewIntent, handleWeiboResponse passes the reply to onResponse, which shows the outcome and
 * finishes.
 */
package com.fenletia.app.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.constant.WBConstants;
import com.fenletia.app.android.simcpux.Util;

/**
 * 新浪微博分享：分享 title、description、url 和 imageURL 的图片，微博返回结果后关闭
 */
public class WBShareActivity extends Activity implements IWeiboHandler.Response {
	private IWeiboShareAPI mWeiboShareAPI;

	// 图片下载完成（msg.obj 为图片数据，null 时不带图片）后发送
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			share((byte[]) msg.obj);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
		// 由微博带回分享结果启动时直接处理
		if (mWeiboShareAPI.handleWeiboResponse(getIntent(), this)) {
			return;
		}
		final String imageURL = getIntent().getStringExtra("imageURL");
		new Thread() {
			@Override
			public void run() {
				Message msg = handler.obtainMessage();
				// The download runs off the main thread; a missing imageURL extra skips the
				// network and shares without a thumbnail.
				msg.obj = imageURL == null ? null : Util.getHtmlByteArray(imageURL);
				handler.sendMessage(msg);
			}
		}.start();
	}

	private void share(byte[] thumbData) {
		WebpageObject webpage = new WebpageObject();
		webpage.title = getIntent().getStringExtra("title");
		webpage.description = getIntent().getStringExtra("description");
		webpage.actionUrl = getIntent().getStringExtra("url");
		webpage.thumbData = thumbData;
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
		weiboMessage.mediaObject = webpage;
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// The current time in milliseconds gives each request its own transaction string.
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;
		// If the request cannot be sent, the screen closes at once. On success it stays open until
		// onResponse finishes it.
		if (!mWeiboShareAPI.sendRequest(this, request)) {
			Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Weibo may deliver its reply to the instance that is already running, so the reply goes
		// through the same handler as in onCreate.
		mWeiboShareAPI.handleWeiboResponse(intent, this);
	}

	@Override
	public void onResponse(BaseResponse baseResp) {
		switch (baseResp.errCode) {
		case WBConstants.ErrorCode.ERR_OK:
			Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
			break;
		case WBConstants.ErrorCode.ERR_CANCEL:
			Toast.makeText(this, "取消分享", Toast.LENGTH_SHORT).show();
			break;
		default:
			Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
			break;
		}
		// Every outcome, including unlisted error codes, closes the screen.
		finish();
	}
}
