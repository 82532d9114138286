/*
 * Tests sign-in through QQ, WeChat and Weibo, the settings screen, logout and token renewal
 * against AppServer. openLogin launches UserHomeActivity, waits for its first request and taps the
 * avatar to reach LoginActivity. A provider's reply is then fed in as an activity result, and
 * loggedIn waits for the login screen to close and launches the settings screen the user page
 * starts. openLogin must run before loggedIn, because loggedIn reads the home field it sets.
 * Profile changes are checked both on screen and in UserInfoStorageManager.
 */
package com.fenletia.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.fenletia.app.android.activity.HostSearchHomeActivity;
import com.fenletia.app.android.activity.LoginActivity;
import com.fenletia.app.android.activity.MySettingActivity;
import com.fenletia.app.android.activity.SettingNickNameActivity;
import com.fenletia.app.android.activity.UserHomeActivity;
import com.fenletia.app.android.network.CustomerHttpClient;
import com.fenletia.app.android.network.ReqOperations;
import com.fenletia.app.android.utils.Tools;
import com.fenletia.app.android.utils.UserInfoStorageManager;
import com.fenletia.app.android.wxapi.WXEntryActivity;
import com.fenletia.app.bean.user.AppUserInfoP.AppUserCommitInfoReq;
import com.fenletia.app.bean.user.AppUserP.UserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppServer;

/** 登录（QQ、微信、微博）、个人设置（昵称、性别、头像）、退出登录、令牌过期后的重新授权。 */
public class LoginTest extends AppTestCase {
	private final UserInfoStorageManager store = UserInfoStorageManager.instance();
	private final MiaomiaoApplication app = MiaomiaoApplication.getInstance();
	/**
	 * Set by openLogin (and directly by the renewal test), then read by loggedIn to find the
	 * settings intent.
	 */
	private UserHomeActivity home;

	/** 用户页（等它的首个请求连同授权答完）点头像：未登录时打开登录页。 */
	private LoginActivity openLogin() {
		home = launch(UserHomeActivity.class, null);
		// Both must hold: a token exists and the first request has finished, so the avatar tap is
		// not made while authorisation is still in flight.
		waitFor(() -> app.token != null && home.mDataRequestTask.getStatus() == AsyncTask.Status.FINISHED);
		home.findViewById(R.id.user).performClick();
		return launch(LoginActivity.class, nextStarted(home));
	}

	private static IntentForResult tap(Activity a, int id) {
		a.findViewById(id).performClick();
		// Returns the request the click started for a result, together with its request code. It
		// is null if the click started none.
		return shadowOf(a).getNextStartedActivityForResult();
	}

	/** 登录完成：登录页关闭，用户页打开个人设置。 */
	private MySettingActivity loggedIn(LoginActivity login) {
		waitFor(login::isFinishing);
		Intent next = nextStarted(home);
		assertEquals(MySettingActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(store.getIsLogin(login));
		return launch(MySettingActivity.class, next);
	}

	/** QQ 登录：QQ 回 access_token 与 openid。 */
	private MySettingActivity loginQQ(String openid) {
		LoginActivity login = openLogin();
		IntentForResult qq = tap(login, R.id.login_QQ_rl);
		assertEquals(10100, qq.requestCode);
		// The QQ answer is delivered as the result of that request: a key_response JSON with token
		// qt, expiry 3600 and the given openid.
		shadowOf(login).receiveResult(qq.intent, Activity.RESULT_OK, new Intent().putExtra("key_response",
				"{\"access_token\":\"qt\",\"expires_in\":\"3600\",\"openid\":\"" + openid + "\"}"));
		return loggedIn(login);
	}

	private static TextView text(Activity a, int id) {
		return (TextView) a.findViewById(id);
	}

	private static void choose(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
	}

	@Test
	public void qqLoginRegistersNewUser() {
		MySettingActivity s = loginQQ("qq1");
		// A new QQ user's id is "11" followed by the openid, so qq1 gives "11qq1", and the
		// nickname defaults to the openid.
		assertEquals("11qq1", store.getUserId(s));
		assertEquals("qq1", text(s, R.id.my_setting_name_tv).getText().toString());
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void weChatLogin() {
		LoginActivity login = openLogin();
		IntentForResult wx = tap(login, R.id.login_weixin_rl);
		// WXEntryActivity is built from the intent the login screen started for its result.
		ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class, wx.intent).setup();
		// 微信授权后带着 code 回到（singleTop 的）WXEntryActivity
		entry.newIntent(new Intent().putExtra("_wxapi_command_type", 1).putExtra("_wxapi_sendauth_resp_code", "c1"));
		assertTrue(entry.get().isFinishing());
		// The login screen itself receives a cancelled result with no data, yet the login
		// completes. The outcome is therefore not carried by this result.
		shadowOf(login).receiveResult(wx.intent, Activity.RESULT_CANCELED, null);
		MySettingActivity s = loggedIn(login);
		assertTrue(store.getUserId(s).startsWith("12wx"));
		assertTrue(store.getNickName(s).startsWith("微信用户"));
		assertEquals("男", store.getSex(s));
	}

	@Test
	public void weiboLogin() {
		LoginActivity login = openLogin();
		IntentForResult wb = tap(login, R.id.login_weibo_rl);
		assertEquals(32973, wb.requestCode);
		// Weibo's result carries uid, token and expiry as extras. uid 123 gives user id "13123"
		// and nickname "123".
		shadowOf(login).receiveResult(wb.intent, Activity.RESULT_OK, new Intent().putExtra("uid", "123")
				.putExtra("access_token", "t").putExtra("expires_in", "3600"));
		MySettingActivity s = loggedIn(login);
		assertEquals("13123", store.getUserId(s));
		assertEquals("123", store.getNickName(s));
	}

	@Test
	public void cancelledLoginStaysGuest() {
		LoginActivity login = openLogin();
		// Each provider is cancelled in turn: QQ and Weibo by RESULT_CANCELED, WeChat by an error
		// code in its reply.
		shadowOf(login).receiveResult(tap(login, R.id.login_QQ_rl).intent, Activity.RESULT_CANCELED, null);
		shadowOf(login).receiveResult(tap(login, R.id.login_weibo_rl).intent, Activity.RESULT_CANCELED, null);
		IntentForResult wx = tap(login, R.id.login_weixin_rl);
		Robolectric.buildActivity(WXEntryActivity.class, wx.intent).setup().newIntent(new Intent()
				.putExtra("_wxapi_command_type", 1).putExtra("_wxapi_baseresp_errcode", -2));
		shadowOf(login).receiveResult(wx.intent, Activity.RESULT_CANCELED, null);
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		assertNull(login.mLoadingDialog); // 没有开始登录
		assertFalse(login.isFinishing());
		assertFalse(store.getIsLogin(login));
	}

	@Test
	public void returningUserTakesStoredProfile() throws Exception {
		loginQQ("qq7");
		// 在别的手机上改过昵称，再换一台手机登录
		new CustomerHttpClient().httpPost(AppUserCommitInfoReq.newBuilder()
				.setUserInfo(UserInfo.newBuilder().setNickname("喵喵")).build().toByteArray(), 511);
		// Clearing the stored login and the app's flag makes the next loginQQ a fresh login on
		// this device.
		store.removeShare(app);
		app.isLogin = false;
		// The screen shows the nickname from the server's profile, not the openid default.
		assertEquals("喵喵", text(loginQQ("qq7"), R.id.my_setting_name_tv).getText().toString());
	}

	@Test
	public void nicknameIsSentAndHandedBack() {
		MySettingActivity s = loginQQ("qq1");
		IntentForResult req = tap(s, R.id.my_setting_name_rl);
		SettingNickNameActivity n = launch(SettingNickNameActivity.class, req.intent);
		((EditText) n.findViewById(R.id.setting_nick_name_et)).setText("小明");
		n.findViewById(R.id.send_tv).performClick();
		waitFor(n::isFinishing);
		// The two screens were launched separately, so the nickname screen's result code and
		// intent are handed to settings by hand.
		shadowOf(s).receiveResult(req.intent, shadowOf(n).getResultCode(), shadowOf(n).getResultIntent());
		assertEquals("小明", text(s, R.id.my_setting_name_tv).getText().toString());
		assertEquals("小明", store.getNickName(s));
	}

	@Test
	public void sexIsSent() {
		MySettingActivity s = loginQQ("qq1");
		// A new QQ user starts as 女, so the change to 男 below is visible.
		assertEquals("女", text(s, R.id.my_setting_sex_tv).getText().toString());
		s.findViewById(R.id.my_setting_sex_rl).performClick();
		choose(R.id.setting_man);
		waitFor(() -> "男".equals(text(s, R.id.my_setting_sex_tv).getText().toString()));
		assertEquals("男", store.getSex(s));
	}

	@Test
	public void avatarPickedOrPhotographedIsUploaded() {
		// Mounted storage lets the avatar be written. The Media provider answers calls made to the
		// media authority.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
		MySettingActivity s = loginQQ("qq1");
		s.findViewById(R.id.my_setting_head_rl).performClick();
		choose(R.id.choice_photo);
		IntentForResult pick = shadowOf(s).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		shadowOf(s).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(183, 132, Bitmap.Config.ARGB_8888)));
		// The upload has happened once the stored portrait URL points under the server's /avatar/
		// path.
		waitFor(() -> store.getPortraitURL(s).startsWith(AppServer.BASE + "/avatar/"));
		// 拍照：拍好的照片先去裁剪，裁剪的结果与相册的一样上传
		s.findViewById(R.id.my_setting_head_rl).performClick();
		choose(R.id.choice_camera);
		IntentForResult cam = shadowOf(s).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.intent.getAction());
		// The camera returns no data. The app must then start a crop on the file it asked the
		// camera to write.
		shadowOf(s).receiveResult(cam.intent, Activity.RESULT_OK, null);
		IntentForResult crop = shadowOf(s).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		assertTrue(new File(crop.intent.getData().getPath()).exists()); // 相机写好的那张
	}

	private static void pickAvatar(MySettingActivity s, Intent picked) {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		s.findViewById(R.id.my_setting_head_rl).performClick();
		choose(R.id.choice_photo);
		shadowOf(s).receiveResult(shadowOf(s).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
	}

	/** 相册或裁剪不理会 return-data，只回图片的地址：照样上传。 */
	@Test
	public void avatarGivenOnlyAsUriIsUploaded() {
		MySettingActivity s = loginQQ("qq1");
		Uri photo = Uri.parse("content://media/external/images/media/7");
		// The resolver serves these JPEG bytes for the URI, so the app can read the picked photo
		// through it.
		shadowOf(s.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(PhotoSearchTest.jpeg()));
		pickAvatar(s, new Intent().setData(photo));
		waitFor(() -> store.getPortraitURL(s).startsWith(AppServer.BASE + "/avatar/"));
	}

	/** 头像存不下（该放文件夹处是个文件）：报错，不上传。 */
	@Test
	public void avatarThatCannotBeSavedIsReportedNotUploaded() throws Exception {
		MySettingActivity s = loginQQ("qq1");
		File dir = new File(Tools.getMiaomiaoStoragePath());
		// Parent folders are made first, then an empty file is written at the storage path, so
		// saving the avatar there fails.
		dir.getParentFile().mkdirs();
		Files.write(dir.toPath(), new byte[0]);
		pickAvatar(s, new Intent().putExtra("data", Bitmap.createBitmap(183, 132, Bitmap.Config.ARGB_8888)));
		// Waits until no $UploadThread is alive, then for any request task, so the checks below
		// run after any upload attempt would have ended.
		waitFor(() -> Thread.getAllStackTraces().keySet().stream()
				.noneMatch(t -> t.getClass().getName().endsWith("$UploadThread")));
		waitFor(() -> s.mDataRequestTask == null || s.mDataRequestTask.getStatus() == AsyncTask.Status.FINISHED);
		assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
		assertFalse(store.getPortraitURL(s).startsWith(AppServer.BASE + "/avatar/"));
	}

	/** 媒体库替身：系统把拍照请求交出去之前，让媒体库把要写的文件登记成 content 地址。 */
	public static class Media extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle b = new Bundle();
			b.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
			return b;
		}

		public boolean onCreate() { return true; }
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		public String getType(Uri u) { return null; }
		public Uri insert(Uri u, ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	public void failedProfileSaveKeepsOldValues() {
		MySettingActivity s = loginQQ("qq1");
		AppServer.stop();
		s.findViewById(R.id.my_setting_sex_rl).performClick();
		choose(R.id.setting_man);
		// With the server stopped the request fails. Once it has finished, the sex text must still
		// read 女.
		waitFor(() -> s.mDataRequestTask.getStatus() == AsyncTask.Status.FINISHED);
		assertEquals("链接异常，请稍后重试", ShadowToast.getTextOfLatestToast());
		assertEquals("女", text(s, R.id.my_setting_sex_tv).getText().toString());
		SettingNickNameActivity n = launch(SettingNickNameActivity.class, tap(s, R.id.my_setting_name_rl).intent);
		((EditText) n.findViewById(R.id.setting_nick_name_et)).setText("小明");
		n.findViewById(R.id.send_tv).performClick();
		// On failure the nickname screen stays open, and the stored nickname keeps the openid.
		waitFor(() -> "设置失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(n.isFinishing());
		assertEquals("qq1", store.getNickName(s));
	}

	@Test
	public void logoutClearsLoginAndGoesHomeAsGuest() throws Exception {
		MySettingActivity s = loginQQ("qq1");
		String oldToken = app.token;
		s.findViewById(R.id.my_setting_exit_rl).performClick();
		choose(R.id.sure);
		assertEquals(HostSearchHomeActivity.class.getName(), nextStarted(s).getComponent().getClassName());
		assertFalse(store.getIsLogin(s));
		assertEquals("", store.getNickName(s));
		assertEquals("101null", app.userId);
		// The logout request must finish before the old token is tried.
		waitFor(() -> s.mDataRequestTask.getStatus() == AsyncTask.Status.FINISHED);
		// 退出后旧令牌作废
		app.token = oldToken;
		app.userId = "11qq1";
		assertEquals(ReqOperations.TOKEN_EXPIRED, new String(new CustomerHttpClient().httpPost(new byte[0], 602)));
	}

	@Test
	public void expiredTokenIsRenewedAndRequestReplayedSilently() {
		MySettingActivity s = loginQQ("qq1");
		String oldToken = app.token;
		AppServer.expireTokens();
		// Toasts are counted before the change. Exactly one more, the success toast, must appear,
		// so renewal and replay show nothing of their own.
		int toasts = ShadowToast.shownToastCount();
		s.findViewById(R.id.my_setting_sex_rl).performClick();
		choose(R.id.setting_man);
		waitFor(() -> "男".equals(text(s, R.id.my_setting_sex_tv).getText().toString()));
		assertNotEquals(oldToken, app.token);
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void failedRenewalLetsTheNextRequestBeReplayed() throws Exception {
		home = launch(UserHomeActivity.class, null);
		SearchHistoryTest.settle(home);
		AppServer.expireTokens();
		// After the tokens expire, a refresh pull on page 0 is answered "token expired". get()
		// blocks until that answer has arrived.
		SearchHistoryTest.pull((PullToRefreshBase<?>) SearchHistoryTest.page(home, 0), true);
		home.mDataRequestTask.get(); // answered "token expired"
		AppServer.stop(); // so the renewal fails
		SearchHistoryTest.settle(home);
		AppServer.start();
		// With the server back, the favourites tab's request must renew the token and be replayed,
		// ending in the empty-favourites toast.
		home.findViewById(1).performClick(); // favourites: renewed, then this request replayed
		waitFor(() -> "没收藏，抓紧去收藏宝贝".equals(ShadowToast.getTextOfLatestToast()));
	}
}
