// Stand-in for the Weibo SDK's LoginButton (com.sina.weibo.sdk): a click starts the Weibo app
// (package com.sina.weibo) for result 32973; Weibo's answer comes back to onActivityResult, its extras
// (uid, access_token, expires_in) going to the listener, or error / error_description on failure.
package com.sina.weibo.sdk.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class LoginButton extends Button implements View.OnClickListener {
	public static final int REQUEST_CODE_SSO_AUTH = 32973;
	private AuthInfo authInfo;
	private WeiboAuthListener listener;

	public LoginButton(Context context) {
		this(context, null);
	}

	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
	}

	public void setWeiboAuthInfo(AuthInfo authInfo, WeiboAuthListener listener) {
		this.authInfo = authInfo;
		this.listener = listener;
	}

	/** The style only picks the button's look. */
	public void setStyle(int style) {
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent("com.sina.weibo.action.SSO_AUTH").setPackage("com.sina.weibo");
		i.putExtra("appKey", authInfo.appKey);
		i.putExtra("redirectUri", authInfo.redirectUrl);
		i.putExtra("scope", authInfo.scope);
		i.putExtra("packagename", getContext().getPackageName());
		try {
			((Activity) getContext()).startActivityForResult(i, REQUEST_CODE_SSO_AUTH);
		} catch (ActivityNotFoundException e) {
			listener.onWeiboException(new WeiboException("Weibo not installed"));
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CODE_SSO_AUTH) {
			return;
		}
		if (resultCode != Activity.RESULT_OK || data == null) {
			listener.onCancel();
		} else if (data.hasExtra("error")) {
			listener.onWeiboException(new WeiboException(data.getStringExtra("error") + ": "
					+ data.getStringExtra("error_description")));
		} else {
			listener.onComplete(data.getExtras());
		}
	}
}
