/*
 * Signs a user in through QQ, WeChat or Weibo and then registers that identity with the app's own
 * server. Each provider's result arrives through onActivityResult or an SDK listener, which fills
 * the profile fields and a provider-prefixed user_id, and setMyUserAuth then sends a signed
 * register request. inflateContentViews handles the server replies, first committing the profile
 * when the server has none, then saves the login and closes the screen. Instance fields carry
 * state between these asynchronous steps, and a static callback tells the caller that started the
 * login when it has succeeded.
 */
package com.fenletia.app.android.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.sina.weibo.sdk.widget.LoginButton;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.fenletia.app.android.MiaomiaoApplication;
import com.fenletia.app.android.R;
import com.fenletia.app.android.bean.WXUserBean;
import com.fenletia.app.android.network.ReqOperations;
import com.fenletia.app.android.utils.BaseUiListener;
import com.fenletia.app.android.utils.GetWeiXinInformationUtil;
import com.fenletia.app.android.utils.MD5Util;
import com.fenletia.app.android.utils.UserInfoStorageManager;
import com.fenletia.app.android.utils.WBAuthListener;
import com.fenletia.app.android.wxapi.WXEntryActivity;
import com.fenletia.app.bean.user.AppUserInfoP;
import com.fenletia.app.bean.user.AppUserP;
import com.fenletia.app.bean.util.AppMessageP.AppMessageId;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements
         View.OnClickListener {
	/**
	 * Every call in this class passes true, and only once the server has accepted the login and
	 * the profile is stored.
	 */
	public interface CallBack {
		void loginResult(boolean isSuceess);
	}
	/**
	 * invokeStartActivity sets this extra only when a callback was supplied; onCreate copies it
	 * into hasLoginCallBack, which gates each call to the callback.
	 */
	public static final String INVOKE_PARAM_LOGIN_CALLBACK = "has_login_callBack";
	private boolean fromeLogout = false;
	private String nickName = null;
	private String portraitUrl = null;
	/**
	 * True means male: QQ gender "男" and Weibo gender "m" set it, and it stays unchanged when
	 * Weibo reports neither "m" nor "f".
	 */
	private boolean sex = true;
	private AuthInfo mAuthInfo;
	private WBAuthListener mLoginListener = new WBAuthListener();
	/**
	 * Provider prefix for user_id: "11" for QQ, "12" for WeChat and "13" for Weibo, so a Weibo id
	 * 12345 becomes user id "1312345".
	 */
	private String login_type;
	/**
	 * Static, so the instance created by the QQ click is the one used later by initOpenidAndToken
	 * and updateUserInfo; it stays null until the QQ row is tapped.
	 */
	public static Tencent mTencent;
	private static final int WX_LOG_IN = 1;
	private UserInfo mInfo;
	private String thirdPartyToken;
	private String user_id;
	private RelativeLayout login_QQ_rl;
	private RelativeLayout login_weixin_rl;
	private RelativeLayout login_weibo_rl;
	private ImageView back_btn;
	private LoginButton WBLoginBtnDefault;
	private boolean hasLoginCallBack;
	/**
	 * @see 外部调起时传入的回调，不能实现序列化,改为静态存储
	 */
	private static CallBack callBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		hasLoginCallBack = getIntent().getBooleanExtra(
				INVOKE_PARAM_LOGIN_CALLBACK, false);
		// When this is true, onBackPressed sets RESULT_OK before leaving.
		fromeLogout = getIntent().getBooleanExtra(
				"frome_logout", false);
		initView();

			}


	private void initView() {
		// The auth info has to exist before the default Weibo button is configured with it and
		// mLoginListener; tapping the Weibo row only forwards a click to that button.
		mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY",
				"http://redirect.example:6767/a", "YOUR_WEIBO_APP_KEY");
		WBLoginBtnDefault = (LoginButton) findViewById(R.id.login_button_default);
		WBLoginBtnDefault.setWeiboAuthInfo(mAuthInfo, mLoginListener);
		WBLoginBtnDefault.setStyle(3);
		login_QQ_rl = (RelativeLayout) findViewById(R.id.login_QQ_rl);
		login_weixin_rl = (RelativeLayout) findViewById(R.id.login_weixin_rl);
		login_weibo_rl = (RelativeLayout) findViewById(R.id.login_weibo_rl);
		back_btn = (ImageView) findViewById(R.id.back_btn);
		login_weixin_rl.setOnClickListener(this);
		login_QQ_rl.setOnClickListener(this);
		login_weibo_rl.setOnClickListener(this);
		back_btn.setOnClickListener(this);
	}

	/**
	 * @see 填充自己的账户信息
	 */
	private void setMyUserAuth() {
		// user_id must already be set by one of the provider flows. The sign is the MD5 of
		// user_id, APP_TOKEN and the timestamp joined as strings in that order; for example, user
		// "1312345" at time 1000 signs "1312345" + APP_TOKEN + "1000".
		AppUserP.UserAuth.Builder builder = AppUserP.UserAuth.newBuilder();
		builder.setUserId(user_id);
		builder.setTimeStamp(System.currentTimeMillis());
		// The timestamp is read back from the builder, so the signed value and the value sent in
		// the message are identical.
		byte[] userSign = MD5Util.MD5Encrypt(user_id + ReqOperations.APP_TOKEN
				+ builder.getTimeStamp());
		builder.setUserSign(ByteString.copyFrom(userSign));
		AppUserP.UserAuth auth = builder.build();

		AppUserInfoP.AppRegisterAuthReq.Builder registerBuilder = AppUserInfoP.AppRegisterAuthReq.newBuilder();
		registerBuilder.setUserAuth(auth);
		// inflateContentViews handles the reply that carries this same message id.
		requestNetwork(registerBuilder.build().toByteArray(), false, AppMessageId.AppRegisterAuthReqId_VALUE);
	}

	/**
	 * @see 填充自己的用户信息
	 */
	private void setMyUserInfo() {
		// Nickname and avatar are left unset when null, while sex is always sent. The built
		// message is kept in userInfo, which disposeLoginUserMessage reads once the server
		// confirms the commit.
		AppUserP.UserInfo.Builder builder = AppUserP.UserInfo.newBuilder();
		if(null!=nickName){builder.setNickname(nickName);}
		if(null!=portraitUrl){builder.setAvatarUrl(portraitUrl);}
		builder.setSex(sex);
		userInfo = builder.build();

		AppUserInfoP.AppUserCommitInfoReq.Builder commitBuilder = AppUserInfoP.AppUserCommitInfoReq
				.newBuilder();
		commitBuilder.setUserInfo(userInfo);
		requestNetwork(commitBuilder.build().toByteArray(), false, AppMessageId.AppUserCommitInfoReqId_VALUE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			this.finish();
			break;
		case R.id.login_QQ_rl:

			mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
					LoginActivity.this);
			mTencent.login(LoginActivity.this,
					"get_simple_userinfo,add_share", loginListener);
			Log.d("SDKQQAgentPref",
					"FirstLaunch_SDK:" + SystemClock.elapsedRealtime());
			break;
		case R.id.login_weixin_rl:
			Intent intent = new Intent(LoginActivity.this, WXEntryActivity.class);
			intent.putExtra("isFirst", true);
			startActivityForResult(intent, WX_LOG_IN);
			break;
		case R.id.login_weibo_rl:
			WBLoginBtnDefault.performClick();
			break;
		}
	}

	/**
	 * @see 处理http返回的数据
	 */
	@Override
	public void inflateContentViews(byte[] result_message, int message_id) {
		super.inflateContentViews(result_message, message_id);
		// A register reply without user info means the server has no profile yet: the login is
		// saved and the provider profile is committed, and completion waits for that reply. With
		// user info, the server's profile replaces the provider's and the login finishes here.
		if (message_id == AppMessageId.AppRegisterAuthReqId_VALUE) {// 登录请求
			try {
				AppUserInfoP.AppRegisterAuthRep appRegisterAuthRep = AppUserInfoP.AppRegisterAuthRep
						.parseFrom(result_message);
				// token must be stored before disposeLoginMessage runs, because that method reads
				// token.getToken().
				token = appRegisterAuthRep.getToken();
				if (!appRegisterAuthRep.hasUserInfo()) {
					disposeLoginMessage();
					setMyUserInfo();
				} else {
					userInfo = appRegisterAuthRep.getUserInfo();
					nickName = userInfo.getNickname();
					sex = userInfo.getSex();
					portraitUrl = userInfo.getAvatarUrl();
					disposeLoginMessage();
					disposeLoginUserMessage();
					dismissLoadingDialog();
					Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
					if (hasLoginCallBack && null != callBack) {
						callBack.loginResult(true);
					}
					finish();
					overridePendingTransition(R.anim.activity_anim_push_down_in,
							R.anim.activity_anim_push_down_out);
				}

			} catch (InvalidProtocolBufferException e) {
				// A reply that fails to parse is only logged; the loading dialog is not dismissed
				// here and the callback is not called.
				e.printStackTrace();
			}

		} else if (message_id == AppMessageId.AppUserCommitInfoReqId_VALUE) {
			// The commit reply is a plain string compared with ReqOperations.SUCCSEED; any other
			// reply does nothing here.
			String resultString = new String(result_message);
			if (resultString.equals(ReqOperations.SUCCSEED)) {

				Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
				disposeLoginUserMessage();
				dismissLoadingDialog();
				if (hasLoginCallBack && null != callBack) {
					callBack.loginResult(true);
				}
				finish();
				overridePendingTransition(R.anim.activity_anim_push_down_in,
						R.anim.activity_anim_push_down_out);
			}
		}

	}

	/**
	 * @see 存储用户的信息
	 */
	private void disposeLoginUserMessage() {
		// Reads userInfo and portraitUrl, so it must run only after userInfo has been set, either
		// by setMyUserInfo or from the register reply.
		UserInfoStorageManager.instance()
				.saveIsAutoLogin(LoginActivity.this, true);

		UserInfoStorageManager.instance().savethirdPartyToken(
				LoginActivity.this, thirdPartyToken);

		UserInfoStorageManager.instance().saveNickName(LoginActivity.this,
				userInfo.getNickname());
		UserInfoStorageManager.instance().saveSex(LoginActivity.this,
				userInfo.getSex());
		UserInfoStorageManager.instance().savePortraitURL(LoginActivity.this,
				portraitUrl);
	}

	/**
	 * @see 存储登录信息
	 */
	private void disposeLoginMessage() {
		// Puts the id and the server token on the application object and persists the id; token
		// must already have been parsed.
		MiaomiaoApplication.getInstance().userId = user_id;
		UserInfoStorageManager
				.instance()
				.saveUserId(LoginActivity.this, user_id);
		MiaomiaoApplication.getInstance().token = token.getToken();
	}


	/**
	 * @see 应用场景：需要用户登录的读者，启动Activity 转为异步，回调返回结果
	 */
	public static void invokeStartActivity(Activity activity, CallBack callBack) {
		Intent i = new Intent(activity, LoginActivity.class);
		// A null callback leaves both the extra and the static field unchanged, so any earlier
		// callback stays stored but is not called.
		if (callBack != null) {
			i.putExtra(INVOKE_PARAM_LOGIN_CALLBACK, true);
			LoginActivity.callBack = callBack;
		}
		activity.startActivity(i);
		activity.overridePendingTransition(R.anim.activity_anim_push_up_in,
				R.anim.activity_anim_push_up_out);

	}

	@Override
	public void onBackPressed() {
		if(fromeLogout){
			setResult(RESULT_OK);
		}
		super.onBackPressed();
		overridePendingTransition(R.anim.activity_anim_push_down_in,
				R.anim.activity_anim_push_down_out);
	}

	public static void disposeLoginTask(Activity activity, CallBack callBack) {
		// If the user is already logged in, the callback runs at once and no screen opens, so
		// callBack must be non-null on that path.
		if (UserInfoStorageManager.instance().getIsLogin(activity)) {
			callBack.loginResult(true);
		} else {
			invokeStartActivity(activity, callBack);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/**
		 * @see Weibo 接口处理返回值
		 */
		WBLoginBtnDefault.onActivityResult(requestCode, resultCode, data);

		// The Weibo branch is taken only while mLoginListener reports success; the QQ and WeChat
		// results are checked only when it does not.
		if (mLoginListener.getIsSuccess()) {
			switch (requestCode) {
			// 微博授权的请求码
			case 32973:
				showLoadingDialog("正在登录", new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
					}
				});
				login_type = "13";
				Oauth2AccessToken mAccessToken = mLoginListener.getAccessToken();
				thirdPartyToken = mAccessToken.getToken();
				user_id = login_type + mLoginListener.getUserIdString();
				/**
				 * @see 获取新浪微博的用户信息
				 */
				UsersAPI usersAPI = new UsersAPI(LoginActivity.this,
						"YOUR_WEIBO_APP_KEY", mAccessToken);
				// The uid is parsed to a long for UsersAPI.show, and setMyUserAuth is called only
				// from that request's completion.
				long uid = Long.parseLong(mAccessToken.getUid());
				usersAPI.show(uid, new RequestListener() {
					@Override
					public void onComplete(String response) {
						JSONObject jsonObject;
						// A missing field throws JSONException, which skips setMyUserAuth, so no
						// register request is sent.
						try {
							jsonObject = new JSONObject(response);
							nickName = jsonObject.getString("screen_name");
							portraitUrl = jsonObject
									.getString("profile_image_url");
							if ("m".equals(jsonObject.getString("gender"))) {
								sex = true;
							} else if ("f".equals(jsonObject
									.getString("gender"))) {
								sex = false;
							}

							/**
							 * @see 填充自己的账户信息
							 */
							setMyUserAuth();
						} catch (JSONException e1) {
							e1.printStackTrace();
						}

					}

					@Override
					public void onWeiboException(WeiboException arg0) {

					}
				});

				break;
			}
		} else if (requestCode == 10100) {// QQ 登录的请求码
			// Hands the QQ result to loginListener, whose doComplete continues in
			// initOpenidAndToken.
			Tencent.handleResultData(data, loginListener);
		} else if (requestCode == WX_LOG_IN) {
			// Success is read from the WXUserBean singleton, not from resultCode or data.
			if (WXUserBean.instance().isSuccess()) {
				showLoadingDialog("正在登录", new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
					}
				});
				// The WeChat open id and profile lookups run off the main thread. On success a
				// message with what=1 moves the rest of the login onto handler, while an
				// IOException sends no message and the login stops there.
				new Thread() {
					@Override
					public void run() {
						GetWeiXinInformationUtil gwf = new GetWeiXinInformationUtil();
						byte[] message;
						try {
							message = gwf.getOpenId(WXUserBean.instance()
									.getCode());
							gwf.getInformation(message);
							Message msg = new Message();
							msg.what = 1;
							handler.sendMessage(msg);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}.start();
			} else {
				Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	/**
	 * The handler is created with the activity on the main thread, so handleMessage runs there and
	 * can safely change these fields and start the register request.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 1:
				nickName = WXUserBean.instance().getNickName();
				sex = WXUserBean.instance().isSex();
				portraitUrl = WXUserBean.instance().getPortraitUrl();
				thirdPartyToken = WXUserBean.instance().getThirdPartyToken();
				login_type = "12";
				user_id = login_type
						+ WXUserBean.instance().getWXUser_id();
				// Makes a WeChat login call any stored static callback on success, even if this
				// screen was not opened with one.
				hasLoginCallBack = true;
				setMyUserAuth();
				break;

			}

		}
	};
	private AppUserP.UserInfo userInfo;
	private AppUserP.UserToken token;

	/**
	 * @see 设置用户信息
	 */
	private void updateUserInfo() {
		// The QQ profile is requested only while mTencent holds a valid session; otherwise nothing
		// more happens and no register request is sent.
		if (mTencent != null && mTencent.isSessionValid()) {
			IUiListener listener = new IUiListener() {

				@Override
				public void onError(UiError e) {

				}

				@Override
				public void onComplete(final Object response) {
					JSONObject json = (JSONObject) response;
					// Profile fields are read only when "figureurl" is present, but setMyUserAuth
					// runs either way, so a reply without it registers with the values already
					// held. Any gender other than "男" sets sex to false.
					if (json.has("figureurl")) {
						try {
							portraitUrl = json.getString("figureurl_qq_1");
							if ("男".equals(json.getString("gender"))) {
								sex = true;
							} else {
								sex = false;
							}
							nickName = json.getString("nickname");
						} catch (JSONException e) {

							e.printStackTrace();
						}

					}
					/**
					 * @see 填充自己的账户信息
					 */
					setMyUserAuth();
				}

				@Override
				public void onCancel() {

				}
			};
			mInfo = new UserInfo(LoginActivity.this, mTencent.getQQToken());
			mInfo.getUserInfo(listener);

		}
	}

	/*
	 * 调用自定义的doComplete
	 */
	IUiListener loginListener = new BaseUiListener() {
		// A successful QQ login passes its JSON on to initOpenidAndToken.
		@Override
		protected void doComplete(JSONObject values) {
			initOpenidAndToken(values);

		}
	};

	/*
	 * 用JSON串来初始化openId和Token
	 */
	public void initOpenidAndToken(JSONObject jsonObject) {

		showLoadingDialog("正在登录", new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
			}
		});
		// Any exception, including a missing key, is ignored and updateUserInfo still runs.
		// user_id becomes "11" plus the open id, and the token is applied to mTencent only when
		// the token, the expiry and the open id are all non-empty.
		try {
			login_type = "11";
			String token = jsonObject.getString("access_token");
			thirdPartyToken = token;

			String expires = jsonObject.getString("expires_in");
			String thirdPartyUserId = jsonObject.getString("openid");

			user_id = login_type + thirdPartyUserId;
			if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
					&& !TextUtils.isEmpty(thirdPartyUserId)) {
				mTencent.setAccessToken(token, expires);
				mTencent.setOpenId(thirdPartyUserId);

			}
		} catch (Exception ignored) {
		}
		updateUserInfo();
	}
}
