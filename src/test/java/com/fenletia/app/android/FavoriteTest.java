/*
 * Drives the product page and the user page's favourites tab against the in-process AppServer.
 * Product pages open through product(id). favourite taps the button found by its content
 * description and waits for the success toast. favourites opens the tab on a UserHomeActivity and
 * returns its UserHomeMyFavoriteView. Paging, settling, page lookup and dialog confirmation come
 * from SearchHistoryTest's static helpers. Each test creates its own favourites, since the server
 * is reset before every test.
 */
package com.fenletia.app.android;

import static com.fenletia.app.android.SearchHistoryTest.confirm;
import static com.fenletia.app.android.SearchHistoryTest.page;
import static com.fenletia.app.android.SearchHistoryTest.pull;
import static com.fenletia.app.android.SearchHistoryTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import com.fenletia.app.android.activity.UserHomeActivity;
import com.fenletia.app.android.activity.WebViewActivity;
import com.fenletia.app.android.view.UserHomeMyFavoriteView;

import stubserver.AppServer;

/** 商品页：收藏、后退；用户页「我的收藏」：打开、删除、翻页、空列表。 */
public class FavoriteTest extends AppTestCase {

	/**
	 * Each id gets its own page URL, e.g. id 3 loads BASE/product/3. The favourites test later
	 * expects that same string in the intent that reopens the product.
	 */
	private static WebViewActivity product(int id) {
		return launch(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
				.putExtra("load_type", WebViewActivity.LOAD_TYPE_URL).putExtra("data", AppServer.BASE + "/product/" + id)
				.putExtra("title", "小仓鼠").putExtra("image_url", AppServer.BASE + "/img/p" + id + ".png"));
	}

	private static void favourite(WebViewActivity page) {
		ArrayList<View> found = new ArrayList<>();
		// The button is found by content description, not by id. found.get(0) takes the first
		// match, so the test fails with an exception if no view carries that description.
		page.getWindow().getDecorView().findViewsWithText(found, "收藏", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		// Reset before the click, so the wait below sees only the toast from this click. Otherwise
		// a success toast from an earlier favourite could end the wait at once, for example inside
		// the loop in favouritesPageUntilTheLast.
		ShadowToast.reset();
		found.get(0).performClick();
		waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** 点开用户页的「我的收藏」页签（它发两次首页请求），等答完。 */
	private static UserHomeMyFavoriteView favourites(UserHomeActivity home) {
		settle(home);
		// The tab is clicked by the plain view id 1, and its page is taken as index 1. Settling
		// both before and after the tap means the page's own start-up request and the tab's
		// requests have all answered before the view is returned.
		home.findViewById(1).performClick();
		settle(home);
		return (UserHomeMyFavoriteView) page(home, 1);
	}

	private static void back(WebViewActivity page) {
		// Sent as a down then an up, like a real key press. pageLoadsAndBackGoesBackInItFirst
		// counts one goBack per such pair.
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void favouriteIsListedOpensAndDeletesToEmpty() {
		favourite(product(3));
		UserHomeActivity home = launch(UserHomeActivity.class, null);
		GridView grid = favourites(home).getRefreshableView();
		assertEquals(1, grid.getAdapter().getCount());

		// Clicking position 0 must reopen WebViewActivity with the URL the product was favourited
		// from.
		grid.performItemClick(null, 0, 0);
		Intent open = shadowOf(home).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(AppServer.BASE + "/product/3", open.getStringExtra("data"));

		// The long-click listener is called directly, so no touch timing is involved. After
		// confirm(), the grid is waited on until its adapter is empty.
		grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
		confirm();
		waitFor(() -> grid.getAdapter().getCount() == 0);
		// A new UserHomeActivity loads the favourites from the server again, so the empty-list
		// toast and background come from an empty reply rather than from the old grid.
		UserHomeActivity empty = launch(UserHomeActivity.class, null);
		favourites(empty);
		assertEquals("没收藏，抓紧去收藏宝贝", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.no_faverite_background, shadowOf(empty.findViewById(R.id.pager).getBackground()).getCreatedFromResId());
	}

	@Test
	public void longPressOpensOnlyTheDeleteDialog() {
		favourite(product(3));
		UserHomeActivity home = launch(UserHomeActivity.class, null);
		GridView grid = favourites(home).getRefreshableView();
		// The press lands 5 px inside the first row, measured from its top. The test then checks
		// that only the dialog appears and that no activity starts, so the long press is not also
		// taken as an item click.
		longPress(grid, 5, grid.getChildAt(0).getTop() + 5);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void pageLoadsAndBackGoesBackInItFirst() {
		WebViewActivity page = product(1);
		WebView web = page.findViewById(R.id.wv);
		assertEquals(AppServer.BASE + "/product/1", shadowOf(web).getLastLoadedUrl());
		// With two history entries pushed there is something to go back to, so the first back
		// press is expected to call goBack instead of closing the page.
		shadowOf(web).pushEntryToHistory(AppServer.BASE + "/product/1");
		shadowOf(web).pushEntryToHistory(AppServer.BASE + "/product/2");
		back(page);
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertFalse(page.isFinishing());
		// other keys go on to the system (volume)
		assertFalse(page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		back(page);
		assertTrue(page.isFinishing());
	}

	@Test
	public void favouritesPageUntilTheLast() {
		WebViewActivity page = product(1);
		WebView web = page.findViewById(R.id.wv);
		// Ids 2 to 8 are loaded in the same page and each is favourited, giving 7 favourites.
		// Product 1 is only loaded.
		for (int id = 2; id <= 8; id++) {
			web.loadUrl(AppServer.BASE + "/product/" + id);
			favourite(page);
		}
		UserHomeMyFavoriteView view = favourites(launch(UserHomeActivity.class, null));
		GridView grid = view.getRefreshableView();
		// The first page holds 6 of the 7 favourites. One pull up fetches the 7th, and a second
		// pull finds nothing more and only shows the toast.
		assertEquals(6, grid.getAdapter().getCount());
		pull(view, false);
		waitFor(() -> grid.getAdapter().getCount() == 7);
		pull(view, false);
		assertEquals("已经查看所有", ShadowToast.getTextOfLatestToast());
	}
}
