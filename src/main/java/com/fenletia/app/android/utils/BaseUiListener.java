/*
 * Base callback for QQ SDK calls. Subclasses override doComplete to receive the response as a JSON
 * object, errors are logged in debug builds only, and a cancel is ignored.
 */
package com.fenletia.app.android.utils;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ接口回调,成功时把返回的JSON交给doComplete
 */
public class BaseUiListener implements IUiListener {

	@Override
	public void onComplete(Object response) {
		doComplete((JSONObject) response);
	}

	protected void doComplete(JSONObject values) {
	}

	@Override
	public void onError(UiError e) {
		LogPrinter.e("QQ onError: " + e.errorCode + " " + e.errorMessage);
	}

	@Override
	public void onCancel() {
	}
}
