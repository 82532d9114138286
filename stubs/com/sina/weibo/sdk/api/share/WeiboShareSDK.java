// Stand-in for the Weibo SDK's WeiboShareSDK (com.sina.weibo.sdk). sendRequest starts the Weibo app
// (package com.sina.weibo) with the message in extras; Weibo answers by starting the sharing activity
// again with extra _weibo_resp_errcode (WBConstants.ErrorCode).
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WebpageObject;

public class WeiboShareSDK {
	public static IWeiboShareAPI createWeiboAPI(final Context context, final String appKey) {
		return new IWeiboShareAPI() {
			@Override
			public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) {
				WebpageObject page = request.multiMessage.mediaObject;
				Intent i = new Intent("com.sina.weibo.sdk.action.SHARE").setPackage("com.sina.weibo");
				i.putExtra("_weibo_appKey", appKey);
				i.putExtra("_weibo_appPackage", activity.getPackageName());
				i.putExtra("_weibo_transaction", request.transaction);
				i.putExtra("_weibo_message_title", page.title);
				i.putExtra("_weibo_message_description", page.description);
				i.putExtra("_weibo_message_url", page.actionUrl);
				i.putExtra("_weibo_message_thumb", page.thumbData);
				try {
					activity.startActivity(i);
					return true;
				} catch (ActivityNotFoundException e) {
					return false;
				}
			}

			@Override
			public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
				if (intent == null || !intent.hasExtra("_weibo_resp_errcode")) {
					return false;
				}
				// Only errCode is filled here; the SDK's response also carries an error message
				// and the transaction.
				BaseResponse resp = new BaseResponse();
				resp.errCode = intent.getIntExtra("_weibo_resp_errcode", 0);
				response.onResponse(resp);
				return true;
			}
		};
	}
}
