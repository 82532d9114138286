/*
 * Starts the app. With a network it sends an init request signed for the logged-in or device-based
 * user, stores the reply's token and the whole reply, which the home screen later reads for its
 * categories, and keeps any update notice. At least 1.5 seconds after the request it shows a guide
 * gallery when the saved app version differs from the current one, and otherwise opens the home
 * screen. Without a network it opens the home screen at once; an unreadable reply shows an error
 * and closes.
 */
package com.fenletia.app.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.fenletia.app.android.MiaomiaoApplication;
import com.fenletia.app.android.OpinionService;
import com.fenletia.app.android.R;
import com.fenletia.app.android.adapter.GuideAdapter;
import com.fenletia.app.android.custom.CustomGallery;
import com.fenletia.app.android.network.ReqOperations;
import com.fenletia.app.android.utils.CategoryStorageManager;
import com.fenletia.app.android.utils.LogPrinter;
import com.fenletia.app.android.utils.MD5Util;
import com.fenletia.app.android.utils.Tools;
import com.fenletia.app.android.utils.UserInfoStorageManager;
import com.fenletia.app.bean.AppStartP;
import com.fenletia.app.bean.entity.AppUpdateP;
import com.fenletia.app.bean.user.AppUserP;
import com.fenletia.app.bean.util.AppStatusP;
import com.fenletia.app.bean.util.AppMessageP.AppMessageId;

/**
 * 启动加载页面
 */
public class LauncherActivity extends BaseActivity {

	private static final int NEXTACTIVITY = 0;
	private static final int INITERROR = 1;
	/**
	 * Minimum time in milliseconds the launch screen stays up, counted from the init request.
	 */
	private final long normTime = 1500;
	private long startTime;
	private ImageView iv_launcher;
	private CustomGallery gallery_banner_guide;
	private AppUpdateP.UpdateReply appUpdate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launcher);
		iv_launcher = (ImageView) findViewById(R.id.iv_launcher);
		gallery_banner_guide = (CustomGallery) findViewById(R.id.gallery_banner_guide);
		// Without a network no init request is made, so the home screen opens with no update
		// extra.
		if (Tools.checkNetworkState(LauncherActivity.this)) {
			init();
		} else {
			startNextActivity(false, false);
		}
	}

	private void init() {
		startTime = System.currentTimeMillis();
		AppStartP.AppInitReq.Builder builder = AppStartP.AppInitReq.newBuilder();
		builder.setVersion(Tools.getVersionName(this));
		builder.setMobileType(AppStatusP.AppMobileSystemType.AndroidTypeId);
		// Here generate a userAuth params for the first init requesting.
		AppUserP.UserAuth.Builder userAuthBuilder = AppUserP.UserAuth.newBuilder();
		// A logged-in user signs with the stored id; otherwise the id is "101" followed by the
		// device id.
		String user_id = "";
		if (UserInfoStorageManager.instance().getIsLogin(this)) {
			user_id = UserInfoStorageManager.instance().getUserId(this);
		} else {
			user_id = "101" + Tools.getDeviceId(LauncherActivity.this);
		}
		// The id is kept on the application object as well as in the request.
		MiaomiaoApplication.getInstance().userId = user_id;
		userAuthBuilder.setUserId(user_id);
		userAuthBuilder.setTimeStamp(System.currentTimeMillis());
		// The sign is the MD5 of user id, app token and timestamp joined as text, so it uses the
		// same timestamp already set in the builder.
		byte[] userSign = MD5Util
				.MD5Encrypt(user_id + ReqOperations.APP_TOKEN
						+ userAuthBuilder.getTimeStamp());
		userAuthBuilder.setUserSign(ByteString.copyFrom(userSign));
		AppUserP.UserAuth userAuth = userAuthBuilder.build();

		builder.setUserAuth(userAuth);
		// 日志中不输出认证信息
		LogPrinter.d(builder.build().toBuilder().clearUserAuth().build().toString());
		requestNetwork(builder.build().toByteArray(), false, AppMessageId.AppInit110ReqId_VALUE);
	}

	@Override
	public void inflateContentViews(byte[] result_message, int message_id) {
		super.inflateContentViews(result_message, message_id);
		if (message_id == AppMessageId.AppInit110ReqId_VALUE) {
			try {
				AppStartP.AppInitRep initResult_message = AppStartP.AppInitRep
						.parseFrom(result_message);
				AppUserP.UserToken userToken = initResult_message.getToken();
				String token = userToken.getToken();
				MiaomiaoApplication.getInstance().token = token;
				// 保存分类数据
				CategoryStorageManager.instance().saveCategoriesBean(
						LauncherActivity.this, result_message);
				if (initResult_message.hasUpdateReply()) {
					appUpdate = AppUpdateP.UpdateReply
							.parseFrom(initResult_message.getUpdateReply());
				}
				// A worker thread runs initRunnable, which posts NEXTACTIVITY to the handler, so
				// the next step is started from the handler.
				new Thread(initRunnable).start();
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
				// A timeout has already gone on to the home page; any other unreadable reply is an
				// init error.
				if (!isFinishing()) {
					mHandler.sendEmptyMessage(INITERROR);
				}
			}
		}
	}

	private boolean asyncTaskInit() {
		return true;
	}

	/**
	 * Handles the two outcomes on the thread the activity was created on.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case NEXTACTIVITY:
				// Waits out the rest of normTime: a reply 400 ms after the request is held another
				// 1100 ms before startGuide runs.
				long asyncTaskInitTime = System.currentTimeMillis() - startTime;
				if (asyncTaskInitTime >= normTime) {
					startGuide();
				} else {
					// 启动延时
					postDelayed(new Runnable() {

						@Override
						public void run() {
							startGuide();
						}
					}, normTime - asyncTaskInitTime);
				}
				break;

			case INITERROR:
				Toast.makeText(LauncherActivity.this, "初始化错误", Toast.LENGTH_SHORT)
						.show();
				// An init error closes the launcher without opening the home screen.
				LauncherActivity.this.finish();
				break;
			}
		}
	};

	private Runnable initRunnable = new Runnable() {

		@Override
		public void run() {
			if (asyncTaskInit()) {
				mHandler.sendEmptyMessage(NEXTACTIVITY);
			} else {
				mHandler.sendEmptyMessage(INITERROR);
			}
		}
	};

	private void startGuide() {
		// The guide shows whenever the version saved by startNextActivity differs from the current
		// version name; otherwise the home screen opens directly.
		if (!PreferenceManager.getDefaultSharedPreferences(this)
				.getString("app_ver", "").equals(Tools.getVersionName(this))) {
			gallery_banner_guide.setAdapter(new GuideAdapter(this));
			iv_launcher.setVisibility(View.GONE);
			gallery_banner_guide.setVisibility(View.VISIBLE);
		} else {
			startNextActivity(false, false);
		}
	}

	public void startNextActivity(boolean isFirst, boolean isServiceFalse) {
		OpinionService.startOpinionService(this);
		// Only intoOnClick passes isFirst, so the current version is saved and later launches of
		// the same version skip the guide.
		if (isFirst) {
			PreferenceManager.getDefaultSharedPreferences(this).edit()
					.putString("app_ver", Tools.getVersionName(this)).commit();
		}
		Intent intent = new Intent(LauncherActivity.this, HostSearchHomeActivity.class);
		// appUpdate is set only when the init reply held an update; the home screen opens its
		// dialog when this extra is present.
		if (appUpdate != null) {
			intent.putExtra("appUpdate", appUpdate);
		}
		// The extra is added only when true; the home screen reads it with a default of false.
		if (isServiceFalse)
			intent.putExtra("isServiceFalse", isServiceFalse);
		startActivity(intent);
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
		// The launcher finishes so it does not stay in the back stack.
		finish();
	}

	/**
	 * Leaves the guide: opens the home screen and records the current version so the guide is not
	 * shown again for it.
	 */
	public void intoOnClick(View view) {
		startNextActivity(true, false);
	}
}
