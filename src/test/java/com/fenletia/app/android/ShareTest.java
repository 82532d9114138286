/*
 * Checks that the share dialog on a search result list and on a product page gives each of five
 * targets (QQ, Qzone, WeChat chat, WeChat moments, Weibo) an intent with the right package, link
 * and image. share() taps the share button, then one dialog entry, and returns the intent the
 * activity started. bytes() and page() fetch what a shared link points at, so the page the server
 * built can be inspected. Screens are reached through HomeLinkTest helpers. In the search test,
 * the links from the later shares end in /share/2 to /share/5, one new server page per share in
 * turn.
 */
package com.fenletia.app.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenletia.app.android.activity.BaseActivity;
import com.fenletia.app.android.activity.HomeSearchResultActivity;
import com.fenletia.app.android.activity.PicActivity;
import com.fenletia.app.android.activity.SearchResultActivity;
import com.fenletia.app.android.activity.WBShareActivity;
import com.fenletia.app.android.activity.WebViewActivity;
import com.fenletia.app.android.utils.UserInfoStorageManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Share a search or a product page to QQ, Qzone, WeChat, moments and Weibo. */
public class ShareTest extends AppTestCase {

	/** Taps the share button, then one of the five ways; returns what the app started. */
	static Intent share(Activity a, int way) {
		a.findViewById(R.id.share).performClick();
		// The dialog opened by the share tap is the latest one, so nothing may open another dialog
		// in between.
		ShadowDialog.getLatestDialog().findViewById(way).performClick();
		return nextStarted(a);
	}

	static byte[] bytes(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			// Reads the whole response body; the stream is closed by try-with-resources even when
			// reading fails.
			return in.readAllBytes();
		}
	}

	static String page(String url) throws Exception {
		// Shared pages are decoded as UTF-8, so the Chinese names in them compare as text.
		return new String(bytes(url), StandardCharsets.UTF_8);
	}

	/** A product of a home link's results, opened in its page. */
	static WebViewActivity productPage() {
		HomeSearchResultActivity r = HomeLinkTest.results();
		// Idling lets the results grid lay out its children; before that, getChildAt(0) would find
		// no child to tap.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// The layout id names the pull-to-refresh wrapper; the grid itself is its refreshable
		// view.
		ViewGroup grid = (ViewGroup) ((PullToRefreshBase<?>) r.findViewById(R.id.search_result_gv)).getRefreshableView();
		grid.getChildAt(0).findViewById(R.id.search_result_grid_iv).performClick();
		// The product page is launched from the intent the image tap started, so its data and
		// image_url extras come from that item.
		return launch(WebViewActivity.class, nextStarted(r));
	}

	@Test
	public void shareSearchFiveWays() throws Exception {
		ListView list = HomeLinkTest.homeList();
		BaseActivity home = (BaseActivity) list.getContext();
		// Row 1 of the home list leads to the picture screen, whose category grid starts the
		// search.
		HomeLinkTest.row(list, 1).performClick();
		PicActivity pic = launch(PicActivity.class, nextStarted(home));
		((AdapterView<?>) pic.findViewById(R.id.pic_category_grid)).performItemClick(null, 5, 0); // 搜索全部
		SearchResultActivity s = launch(SearchResultActivity.class, nextStarted(pic));
		// Pulling up loads the next page; 8 names means both pages arrived, more than the four a
		// shared page holds.
		HomeLinkTest.pullUp(s);
		waitFor(() -> HomeLinkTest.names(s).size() == 8);
		// The image the search was started with should travel unchanged in the QQ share.
		String image = s.getIntent().getStringExtra("imageUrl");

		Intent qq = share(s, R.id.share_QQ);
		assertEquals("com.tencent.mobileqq", qq.getPackage());
		assertEquals(image, qq.getStringExtra("imageUrl"));
		String html = page(qq.getStringExtra("targetUrl"));
		// Splitting on "<li>" gives one more piece than there are items, so 4 here means only four
		// of the eight products are shared.
		assertEquals(4, html.split("<li>").length - 1); // 多于四件只分享前四件
		assertTrue(html.contains("多效修护面霜50g"));
		// With no login, the page is titled with the app's name and shows the app's icon.
		assertTrue(html.contains("喵喵 的搜索") && html.contains("/img/icon.png")); // 游客用应用的名字和图标

		Intent qzone = share(s, R.id.share_Qzone);
		assertTrue(qzone.getStringExtra("targetUrl").endsWith("/share/2"));
		Intent wx = share(s, R.id.share_weixin);
		assertEquals("com.tencent.mm", wx.getPackage());
		// The scene extra is 0 for the chat share and 1 for the moments share; each link points to
		// its own server page.
		assertEquals(0, wx.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
		assertTrue(wx.getStringExtra("_wxwebpageobject_webpageUrl").endsWith("/share/3"));
		Intent moments = share(s, R.id.share_timeline);
		assertEquals(1, moments.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
		assertTrue(moments.getStringExtra("_wxwebpageobject_webpageUrl").endsWith("/share/4"));

		Intent wb = share(s, R.id.share_sina);
		assertEquals(WBShareActivity.class.getName(), wb.getComponent().getClassName());
		// The Weibo entry opens WBShareActivity, so the test builds that screen from the intent to
		// see what it starts next.
		ActivityController<WBShareActivity> c = Robolectric.buildActivity(WBShareActivity.class, wb).setup();
		Intent weibo = nextStarted(c.get());
		assertEquals("com.sina.weibo", weibo.getPackage());
		assertTrue(weibo.getStringExtra("_weibo_message_url").endsWith("/share/5"));
		// A new intent carrying error code 0 stands for Weibo returning a result; the screen shows
		// the success toast and finishes.
		c.newIntent(new Intent().putExtra("_weibo_resp_errcode", 0)); // 微博带回结果
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertTrue(c.get().isFinishing());
	}

	@Test
	public void shareProductPageFiveWays() {
		WebViewActivity web = productPage();
		// A product page is shared by its own address and image, taken from the intent's data and
		// image_url extras; no server page is made.
		String url = web.getIntent().getStringExtra("data"), image = web.getIntent().getStringExtra("image_url");
		assertTrue(url.endsWith("/product/1"));

		Intent qq = share(web, R.id.share_QQ);
		assertEquals(url, qq.getStringExtra("targetUrl"));
		assertEquals(image, qq.getStringExtra("imageUrl"));
		Intent qzone = share(web, R.id.share_Qzone);
		assertEquals(url, qzone.getStringExtra("targetUrl"));
		Intent wx = share(web, R.id.share_weixin);
		assertEquals(url, wx.getStringExtra("_wxwebpageobject_webpageUrl"));
		assertEquals(0, wx.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
		Intent moments = share(web, R.id.share_timeline);
		assertEquals(url, moments.getStringExtra("_wxwebpageobject_webpageUrl"));
		assertEquals(1, moments.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
		Intent wb = share(web, R.id.share_sina);
		// The Weibo share of a product uses the url and imageURL extras, not the Weibo message
		// extra checked for searches.
		assertEquals(url, wb.getStringExtra("url"));
		assertEquals(image, wb.getStringExtra("imageURL"));
	}

	@Test
	public void weChatShareCarriesTheProductImage() throws Exception {
		WebViewActivity web = productPage();
		// The product image is fetched from the server, so the WeChat thumbnail can be compared
		// byte for byte.
		byte[] image = bytes(web.getIntent().getStringExtra("image_url"));
		assertArrayEquals(image, share(web, R.id.share_weixin).getByteArrayExtra("_wxobject_thumbdata"));
		assertArrayEquals(image, share(web, R.id.share_timeline).getByteArrayExtra("_wxobject_thumbdata"));
	}

	@Test
	public void loggedInUserSharesUnderOwnName() throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		// Login state, id, nickname and avatar are stored before the results open, so the shared
		// page uses the user's name and avatar instead of the app's.
		UserInfoStorageManager.instance().saveIsLogin(c, true);
		UserInfoStorageManager.instance().saveUserId(c, "qq42");
		UserInfoStorageManager.instance().saveNickName(c, "小明");
		UserInfoStorageManager.instance().savePortraitURL(c, "http://app.example:6767/avatar/42.jpg");
		HomeSearchResultActivity r = HomeLinkTest.results();
		String html = page(share(r, R.id.share_weixin).getStringExtra("_wxwebpageobject_webpageUrl"));
		assertTrue(html.contains("小明 的搜索") && html.contains("/avatar/42.jpg"));
	}
}
