// Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk). Requests go to the WeChat app
// (package com.tencent.mm) as an intent; WeChat answers by starting the app's wxapi.WXEntryActivity
// with the answer in the extras that handleIntent reads.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

public class WXAPIFactory {
	public static final String WX_PACKAGE = "com.tencent.mm";
	public static final int COMMAND_SENDAUTH = 1;
	public static final int COMMAND_SENDMESSAGE_TO_WX = 2;

	public static IWXAPI createWXAPI(final Context context, final String appId) {
		return new IWXAPI() {
			@Override
			public boolean sendReq(BaseReq req) {
				// Unlike the SDK, the request's own argument check is skipped here and no checksum
				// goes with the intent.
				Intent i = new Intent("com.tencent.mm.sdk.action.REQUEST").setPackage(WX_PACKAGE);
				i.putExtra("_wxapi_appid", appId);
				i.putExtra("_wxapi_app_package", context.getPackageName());
				i.putExtra("_wxapi_basereq_transaction", req.transaction);
				if (req instanceof SendAuth.Req) {
					SendAuth.Req auth = (SendAuth.Req) req;
					i.putExtra("_wxapi_command_type", COMMAND_SENDAUTH);
					i.putExtra("_wxapi_sendauth_req_scope", auth.scope);
					i.putExtra("_wxapi_sendauth_req_state", auth.state);
				} else if (req instanceof SendMessageToWX.Req) {
					SendMessageToWX.Req send = (SendMessageToWX.Req) req;
					i.putExtra("_wxapi_command_type", COMMAND_SENDMESSAGE_TO_WX);
					i.putExtra("_wxapi_sendmessagetowx_req_scene", send.scene);
					i.putExtra("_wxobject_title", send.message.title);
					i.putExtra("_wxobject_description", send.message.description);
					i.putExtra("_wxobject_thumbdata", send.message.thumbData);
					if (send.message.mediaObject instanceof WXWebpageObject) {
						i.putExtra("_wxwebpageobject_webpageUrl",
								((WXWebpageObject) send.message.mediaObject).webpageUrl);
					}
				}
				if (!(context instanceof Activity)) {
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				try {
					context.startActivity(i);
					return true;
				} catch (ActivityNotFoundException e) {
					return false;
				}
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra("_wxapi_command_type")) {
					return false;
				}
				BaseResp resp;
				// Any command other than sign-in is read here as a share answer; the SDK also
				// hands requests from WeChat to onReq, which this stub never calls.
				if (intent.getIntExtra("_wxapi_command_type", 0) == COMMAND_SENDAUTH) {
					SendAuth.Resp auth = new SendAuth.Resp();
					auth.code = intent.getStringExtra("_wxapi_sendauth_resp_code");
					resp = auth;
				} else {
					resp = new SendMessageToWX.Resp();
				}
				resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_OK);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
