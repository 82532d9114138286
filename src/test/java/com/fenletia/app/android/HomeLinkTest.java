/*
 * Follows a link marker on a home-page image to the product results screen, then checks that
 * screen's sort, filter and category menus and its pull-up paging. homeList starts the app at the
 * home page and waits until its first tab shows three images. results taps link 11's marker and
 * launches the screen that tap starts. names reads every product name through the grid's adapter.
 * menu opens a popup, checks a row's label and picks that row. The tests combine these with row
 * and pullUp.
 */
package com.fenletia.app.android;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenletia.app.android.activity.BaseActivity;
import com.fenletia.app.android.activity.HomeSearchResultActivity;
import com.fenletia.app.android.activity.HostSearchHomeActivity;
import com.fenletia.app.android.activity.PicActivity;
import com.fenletia.app.android.view.HostSerachHomeCategoryView;
import com.fenletia.app.bean.homepage.AppHomepageP.AppHomePageClickResultRep;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.AppServer;

/** A marker on a home image opens its products; their menus filter and page them. */
public class HomeLinkTest extends AppTestCase {

	/** Launcher → home page, its first tab laid out (image 101 with links 11 and 12, then plain 102). */
	static ListView homeList() {
		HostSearchHomeActivity home = LaunchTest.startHome();
		ListView list = ((HostSerachHomeCategoryView) ((ViewGroup) home.findViewById(R.id.pager)).getChildAt(0))
				.getRefreshableView();
		// Waits for the three image rows, leaving out header rows. The extra 100 ms of looper time
		// lets the rows lay out before their children are tapped.
		waitFor(() -> list.getAdapter() != null && list.getCount() - list.getHeaderViewsCount() == 3);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return list;
	}

	/** The list's row of home image i (after the list's header). */
	static ViewGroup row(ListView list, int i) {
		// getChildAt counts on-screen children, so this index matches the row's position only
		// while the list shows its top.
		return (ViewGroup) list.getChildAt(list.getHeaderViewsCount() + i);
	}

	/** Taps the marker of link 11 and opens the results it brings. */
	static HomeSearchResultActivity results() {
		ListView list = homeList();
		// Child 1 of the first image row is link 11's marker. The tests use child 2 for link 12.
		row(list, 0).getChildAt(1).performClick();
		// The list's context is the home activity, so nextStarted can read the intent it started.
		return launch(HomeSearchResultActivity.class, nextStarted((BaseActivity) list.getContext()));
	}

	/** Product names as the result grid shows them. */
	static List<String> names(BaseActivity a) {
		// The grid sits inside the pull-to-refresh wrapper. Each row is built fresh through
		// getView, so every item is named, including rows off screen.
		AbsListView grid = (AbsListView) ((PullToRefreshBase<?>) a.findViewById(R.id.search_result_gv)).getRefreshableView();
		Adapter ad = grid.getAdapter();
		List<String> out = new ArrayList<>();
		for (int i = 0; i < ad.getCount(); i++)
			out.add(((TextView) ad.getView(i, null, grid).findViewById(R.id.result_product_describe)).getText().toString());
		return out;
	}

	/** A pull up at the bottom of the result grid. */
	static void pullUp(BaseActivity a) {
		SearchHistoryTest.pull(a.findViewById(R.id.search_result_gv), false);
	}

	/** Opens a menu and picks its row (showing rowText). */
	static void menu(BaseActivity a, int button, int row, String rowText) {
		a.findViewById(button).performClick();
		// The latest popup window is the one the button click just opened.
		ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.search_result_popupwin_list);
		// The label is checked before the click, so a change in menu order fails here rather than
		// in a later list comparison.
		assertEquals(rowText, ((TextView) list.getAdapter().getView(row, null, list)
				.findViewById(R.id.search_result_popupwin_list_tv)).getText().toString());
		list.performItemClick(null, row, 0);
	}

	@Test
	public void markerOpensItsProducts() {
		ListView list = homeList();
		BaseActivity home = (BaseActivity) list.getContext();
		ViewGroup linkRow = row(list, 0);
		linkRow.getChildAt(1).performClick(); // link 11
		linkRow.getChildAt(2).performClick(); // link 12 while 11 is pending: ignored
		Intent i = nextStarted(home);
		assertEquals(HomeSearchResultActivity.class.getName(), i.getComponent().getClassName());
		// The intent carries the link id, its category, the image URL and the first result reply;
		// here that reply counts 4 products.
		assertEquals(11, i.getIntExtra("link_id", 0));
		assertEquals(1, i.getIntExtra("category_id", 0));
		assertTrue(i.getStringExtra("imageUrl").endsWith("/img/h101.png"));
		assertEquals(4, ((AppHomePageClickResultRep) i.getSerializableExtra("searchRep")).getProductCount());
		// 没有链接的图片照旧打开 PicActivity
		row(list, 1).performClick();
		Intent pic = nextStarted(home);
		assertEquals(PicActivity.class.getName(), pic.getComponent().getClassName());
		assertTrue(pic.getStringExtra("filePath").endsWith("/img/h102.png"));
	}

	@Test
	public void markerWorksAgainAfterAFailedRequest() {
		ListView list = homeList();
		// With the server stopped, link 11's request fails with a toast. The next tap on link 12
		// must then start the results screen instead of being ignored as pending.
		AppServer.stop();
		row(list, 0).getChildAt(1).performClick();
		waitFor(() -> "链接异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
		AppServer.start();
		row(list, 0).getChildAt(2).performClick(); // link 12
		assertEquals(12, nextStarted((BaseActivity) list.getContext()).getIntExtra("link_id", 0));
	}

	@Test
	public void menusFilterAndPullUpPagesToTheEnd() {
		HomeSearchResultActivity r = results();
		pullUp(r); // 选菜单之前不翻页
		assertEquals("已查看全部结果", ShadowToast.getTextOfLatestToast());
		// Row 2, the highest-price sort, gives a first page of 4 names. One pull up adds a 5th,
		// and the pull after that only shows the end toast.
		menu(r, R.id.search_result_sequence_btn, 2, "价格最高");
		waitFor(() -> names(r).get(0).equals("淡斑精华液30ml"));
		assertEquals(asList("淡斑精华液30ml", "修护精华露50ml", "保湿滋润面霜40g", "多效修护面霜50g"), names(r));
		pullUp(r);
		waitFor(() -> names(r).size() == 5);
		assertEquals("男士控油面霜", names(r).get(4));
		ShadowToast.reset();
		pullUp(r); // 最后一页之后
		assertEquals("已查看全部结果", ShadowToast.getTextOfLatestToast());
		// Filter row 1 narrows the results to 2 products, shown in the order asserted below.
		menu(r, R.id.search_result_filter_btn, 1, "天猫");
		waitFor(() -> names(r).size() == 2);
		assertEquals(asList("多效修护面霜50g", "淡斑精华液30ml"), names(r));
		assertNothingLeftScheduled(r);
	}

	@Test
	public void menuClosedUnpickedKeepsThePagingFilter() {
		HomeSearchResultActivity r = results();
		menu(r, R.id.search_result_sequence_btn, 2, "价格最高");
		waitFor(() -> names(r).size() == 4 && names(r).get(0).equals("淡斑精华液30ml"));
		// The category menu is opened and dismissed without a pick. The highest-price sort chosen
		// before must still drive paging, so the 5th item is the same as in the sorted paging
		// test.
		r.findViewById(R.id.search_result_category_btn).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss(); // nothing picked
		pullUp(r);
		waitFor(() -> names(r).size() == 5);
		assertEquals("男士控油面霜", names(r).get(4));
	}

	@Test
	public void allRowFallsBackToSort() {
		HomeSearchResultActivity r = results();
		menu(r, R.id.search_result_category_btn, 1, "面霜");
		waitFor(() -> names(r).size() == 3);
		menu(r, R.id.search_result_category_btn, 0, "全部"); // 按排序
		waitFor(() -> names(r).size() == 4);
		pullUp(r); // 翻页也按排序
		waitFor(() -> names(r).size() == 5);
		// This order differs from the highest-price order above, so picking "全部" has returned both
		// the list and its paging to the sort.
		assertEquals(asList("多效修护面霜50g", "保湿滋润面霜40g", "淡斑精华液30ml", "修护精华露50ml", "男士控油面霜"), names(r));
	}
}
