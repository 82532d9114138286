/*
 * Runs one WeChat authorisation through the WeChat SDK's IWXAPI. Started with the isFirst extra,
 * onCreate clears the success flag in the shared WXUserBean and sends a SendAuth request. WeChat's
 * answer comes back as a later intent, which onNewIntent passes through handleIntent to onResp.
 * onResp stores whether the auth succeeded and its code in WXUserBean, then closes the screen; any
 * other response just closes it.
 */
package com.fenletia.app.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.fenletia.app.android.bean.WXUserBean;
import com.fenletia.app.android.utils.Constants;

/**
 * 微信登录：isFirst 启动时向微信请求授权，微信带回结果后把是否成功和 code 存入 WXUserBean 并关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, Constants.WEIXIN_APP_ID);
		if (getIntent().getBooleanExtra("isFirst", false)) {
			// Cleared before sending, so if the request cannot be sent and the screen closes, a
			// true left by an earlier login is not read as this one's result.
			WXUserBean.instance().setSuccess(false);
			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = String.valueOf(System.currentTimeMillis());
			// 没有微信时直接返回登录界面
			if (!api.sendReq(req)) {
				finish();
			}
		}
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// 登录授权的结果（分享的结果只关闭界面）
		if (resp instanceof SendAuth.Resp) {
			WXUserBean.instance().setSuccess(resp.errCode == BaseResp.ErrCode.ERR_OK);
			WXUserBean.instance().setCode(((SendAuth.Resp) resp).code);
		}
		finish();
	}
}
