/*
 * Sends a web-page share to QQ, Qzone, WeChat chats or WeChat Moments, or passes the fields to
 * WBShareActivity for Weibo, and also builds the protobuf request that describes a shared search
 * result. QQ and Qzone fill a Bundle and call Tencent.shareToQQ at once. The two WeChat entry
 * points store context, title, URL and description in fields, may download a thumbnail on a worker
 * thread, and then reach sendToWeiXin either directly or through the handler, which reads those
 * fields back. The fields are shared by both WeChat paths, so each send uses whatever the most
 * recent call stored.
 */
package com.fenletia.app.android.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.fenletia.app.android.R;
import com.fenletia.app.android.activity.BaseActivity;
import com.fenletia.app.android.activity.WBShareActivity;
import com.fenletia.app.android.simcpux.Util;
import com.fenletia.app.bean.search.AppProductP;
import com.fenletia.app.bean.user.AppUserShareP;

import java.util.ArrayList;
import java.util.List;

public class ShareUtil {

	/**
	 * Written by shareWeiXin and shareTimeline and read by sendToWeiXin, possibly later on the
	 * handler's thread.
	 */
	private String WXTitle;
	private String WXURL;
	private String WXDescription;
	private Context WXContext;
	/**
	 * Thumbnail bytes from the last download; only the download threads write it, so a share
	 * without an image URL still sends bytes an earlier download left here, and the launcher icon
	 * is used only while it is still null.
	 */
	private byte[] imageByte = null;

	/**
	 * Built with the no-argument constructor, so it runs on the looper of the thread that creates
	 * this object; code 1 means a chat share and code 2 a Moments share, matching what the
	 * download threads post.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				sendToWeiXin(false);
				break;
			case 2:
				sendToWeiXin(true);
				break;
			}
		}
	};

	/**
	 * 分享qq
	 * 
	 * @param activity
	 * @param shareTitle
	 *            分享标题
	 * @param shareContent
	 *            分享内容
	 * @param shareURL
	 *            分享链接
	 * @param imageURL
	 *            分享图片
	 */
	public void shareQQ(BaseActivity activity, String shareTitle,
			String shareContent, String shareURL, String imageURL) {
		// Null arguments are left out of the Bundle rather than stored; appName is always added
		// from the app's string resources.
		Bundle params = new Bundle();
		if (shareURL != null)
			params.putString("targetUrl", shareURL);
		if (shareTitle != null)
			params.putString("title", shareTitle);
		if (imageURL != null)
			params.putString("imageUrl", imageURL);
		if (shareContent != null)
			params.putString("summary", shareContent);
		params.putString("appName",
				activity.getResources().getString(R.string.app_name));
		// A new Tencent instance is created on every share, and the result callbacks go to a fresh
		// BaseUiListener.
		Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
		mTencent.shareToQQ(activity, params, new BaseUiListener());
	}

	/**
	 * 分享空间
	 * 
	 * @param activity
	 * @param shareTitle
	 *            分享标题
	 * @param shareContent
	 *            分享内容
	 * @param shareURL
	 *            分享链接
	 * @param imageURL
	 *            分享图片
	 */
	public void shareQzone(BaseActivity activity, String shareTitle,
			String shareContent, String shareURL, String imageURL) {
		Bundle params = new Bundle();
		// Same keys as shareQQ plus the req_type and cflag ints, sent through the same shareToQQ
		// call.
		params.putInt("req_type", 1);
		if (shareTitle != null)
			params.putString("title", shareTitle);
		if (shareContent != null)
			params.putString("summary", shareContent);
		if (shareURL != null)
			params.putString("targetUrl", shareURL);
		if (imageURL != null)
			params.putString("imageUrl", imageURL);
		params.putString("appName",
				activity.getResources().getString(R.string.app_name));
		params.putInt("cflag", 1);
		Tencent qzone = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
		qzone.shareToQQ(activity, params, new BaseUiListener());
	}

	/**
	 * 分享微信
	 * 
	 * @param context
	 * @param shareURL
	 *            分享链接
	 * @param imageURL
	 *            分享图片链接
	 * @param shareTitle
	 *           分享标题
	 * @param shareContent
	 *            分享内容
	 */
	public void shareWeiXin(Context context,String shareURL,String imageURL,String shareTitle,String shareContent){
		this.WXContext = context;
		this.WXTitle = shareTitle;
		this.WXURL = shareURL;
		this.WXDescription = shareContent;
		if (imageURL != null) {
			// The download runs off the calling thread; the message then brings sendToWeiXin back
			// to the handler's thread with the bytes already in imageByte.
			new Thread() {
				public void run() {
					imageByte = Util.getHtmlByteArray(imageURL);
					Message msg = new Message();
					msg.what = 1;
					handler.sendMessage(msg);
				};
			}.start();
		} else {
			// With no image URL the send happens at once on the caller's thread, using imageByte
			// as it stands.
			sendToWeiXin(false);
		}
	}

	/**
	 * 分享微信朋友圈
	 * 
	 * @param context
	 * @param shareURL
	 *            分享链接
	 * @param imageURL
	 *            分享图片链接
	 * @param shareTitle
	 *            分享标题
	 * @param shareContent
	 *            分享内容
	 */
	public void shareTimeline(Context context, String shareURL,
			String imageURL, String shareTitle, String shareContent) {
		this.WXContext = context;
		this.WXTitle = shareTitle;
		this.WXURL = shareURL;
		this.WXDescription = shareContent;
		if (imageURL != null) {
			// Same flow as shareWeiXin but posts code 2, so the handler sends to Moments.
			new Thread() {
				public void run() {
					imageByte = Util.getHtmlByteArray(imageURL);
					Message msg = new Message();
					msg.what = 2;
					handler.sendMessage(msg);
				};
			}.start();
		} else {
			sendToWeiXin(true);
		}
	}

	/**
	 * 新浪微博分享
	 * 
	 * @param activity
	 * @param shareURL
	 *            分享链接
	 * @param imageURL
	 *            分享图片
	 * @param shareTitle
	 *            分享标题
	 * @param shareContent
	 *            分享内容
	 */
	public void shareSina(BaseActivity activity, String shareURL,
			String imageURL, String shareTitle, String shareContent) {
		Intent i = new Intent(activity, WBShareActivity.class);
		i.putExtra("title", shareTitle);
		i.putExtra("description", shareContent);
		i.putExtra("url", shareURL);
		i.putExtra("imageURL", imageURL);
		activity.startActivity(i);
	}

	/**
	 * Appends the current milliseconds to the type, so "img" at 12345 ms gives "img12345"; a null
	 * type yields just the digits.
	 */
	private String buildTransaction(final String type) {
		return type == null ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

	/**
	 * 发送到微信
	 * 
	 * @param isTimelineCb
	 *            true，微信朋友圈页面，false，微信页面
	 */
	private void sendToWeiXin(boolean isTimelineCb) {
		IWXAPI api = WXAPIFactory.createWXAPI(WXContext, Constants.WEIXIN_APP_ID);
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = WXURL;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		if (WXTitle != null) {
			msg.title = WXTitle;
		}
		if (WXDescription != null) {
			msg.description = WXDescription;
		}
		// Falls back to the launcher icon, converted to bytes, when no thumbnail has been
		// downloaded.
		if (imageByte == null) {
			Bitmap thumb = BitmapFactory.decodeResource(WXContext.getResources(), R.drawable.ic_launcher);
			msg.thumbData = Util.bmpToByteArray(thumb, true);
		} else {
			msg.thumbData = imageByte;
		}
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("这事什么");
		req.message = msg;
		// true targets Moments, false a single chat.
		if (isTimelineCb) {
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		} else {
			req.scene = SendMessageToWX.Req.WXSceneSession;
		}
		api.sendReq(req);
	}

	/**
	 * 封装分享url
	 * @param context
	 * @param productList
	 * @param imageUrl
	 */
	public AppUserShareP.AppSearchResultShareReq.Builder getshareUrl(Context context,
			List<AppProductP.Product> productList,String imageUrl) {
		AppUserShareP.AppSearchResultShareReq.Builder shareReqBuilder = AppUserShareP.AppSearchResultShareReq
				.newBuilder();
		// Logged-in users appear with their stored nickname and portrait; otherwise the app name
		// and an icon URL from resources are used.
		if(UserInfoStorageManager.instance().getIsLogin(context)){
			shareReqBuilder.setUserName(UserInfoStorageManager.instance().getNickName(context));
			shareReqBuilder.setUserAvatarUrl(UserInfoStorageManager.instance().getPortraitURL(context));
		}else{
			shareReqBuilder.setUserName(context.getResources().getString(R.string.app_name));
			shareReqBuilder.setUserAvatarUrl(context.getResources().getString(R.string.miao_miao_icon_url));
		}
		shareReqBuilder.setSearchImageUrl(imageUrl);
		int num = 0;
		// At most four products are shared: six products give num 4, three give 3, and an empty
		// list gives 0 and no items.
		if (productList.size() > 4) {
			num = 4;
		} else {
			num = productList.size();
		}

		List<AppUserShareP.ShareProductItem> list = new ArrayList<>();
		for (int i = 0; i < num; i++) {
			// A product whose info bytes fail to parse is logged and skipped, so the list can end
			// up with fewer than num items.
			try {
				AppProductP.ProductInfo productInfo = AppProductP.ProductInfo.parseFrom(productList.get(i).getProductInfo());

				AppUserShareP.ShareProductItem.Builder shareItemBuilder = AppUserShareP.ShareProductItem.newBuilder();
				shareItemBuilder.setName(productInfo.getName());
				shareItemBuilder.setPrice(productInfo.getPrice());
				shareItemBuilder.setImageUrl(productInfo.getImageUrl());
				shareItemBuilder.setWebsiteIconUrl(productInfo.getWebsiteIconUrl());
				AppUserShareP.ShareProductItem shareItem = shareItemBuilder.build();

				list.add(shareItem);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		shareReqBuilder.addAllShareProductItems(list);
		return shareReqBuilder;
	}
}
