/*
 * Robolectric tests for search history, built on records seeded per day in the stub AppServer for
 * the device's visitor uid. UserHomeActivity lists the records grouped by day, and
 * SearchHistoryAllRecordActivity shows the records of one day in a grid with an edit mode for
 * deleting several at once. settle waits for an activity's current request task to finish and then
 * idles the main looper, so assertions see the laid-out result. pull fakes a drag gesture to
 * refresh or load more, and AppServer.stop produces the failure cases.
 */
package com.fenletia.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.fenletia.app.android.activity.BaseActivity;
import com.fenletia.app.android.activity.PicActivity;
import com.fenletia.app.android.activity.SearchHistoryAllRecordActivity;
import com.fenletia.app.android.activity.UserHomeActivity;
import com.fenletia.app.android.view.UserHomeSerachHistoryView;

import stubserver.AppServer;

/** 搜索记录：用户页按天列出、打开、删除、刷新、翻页、空列表；一天的全部记录与删除模式；删除失败。 */
public class SearchHistoryTest extends AppTestCase {

	/** 给本机访客添 n 条某天的记录，返回图片地址（新的在前）。 */
	static String[] records(int day, int n) {
		// The array is filled from the end so index 0 holds the last one added, the newest: with
		// n=3, i=0 goes to urls[2] and i=2 to urls[0].
		String[] urls = new String[n];
		for (int i = 0; i < n; i++)
			AppServer.addSearchRecord(FeedbackTest.uid(), day, urls[n - 1 - i] = AppServer.BASE + "/img/r" + day + "_" + i + ".png");
		return urls;
	}

	/** 等活动的请求（串行；令牌过期时接着授权、重发）都答完，界面布好。 */
	static void settle(BaseActivity activity) {
		// A null task means no request has started yet, so the wait also covers the time before
		// the first request.
		waitFor(() -> activity.mDataRequestTask != null && activity.mDataRequestTask.getStatus() == AsyncTask.Status.FINISHED);
		// Idling runs the callbacks posted by the finished task, such as adapter updates, before
		// any assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** 滚到列表顶端下拉（down）或滚到底端上拉。 */
	static void pull(PullToRefreshBase<?> view, boolean down) {
		AbsListView list = (AbsListView) view.getRefreshableView();
		// Selecting the first or last row puts the list at the edge where a pull is taken up.
		list.setSelection(down ? 0 : list.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		long t = SystemClock.uptimeMillis();
		// The drag starts at half the view height and moves 300 pixels down to refresh or 300 up
		// to load more.
		float y = view.getHeight() / 2f, dy = down ? 300 : -300;
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, action == MotionEvent.ACTION_DOWN ? y : y + dy, 0));
		// Fails with the message "pulled" if the gesture showed neither the header nor the footer.
		assertTrue("pulled", view.isHeaderShown() || view.isFooterShown());
	}

	/** 用户页的一页：0 搜索记录，1 我的收藏 */
	static View page(UserHomeActivity home, int index) {
		return ((ViewGroup) home.findViewById(R.id.pager)).getChildAt(index);
	}

	private static UserHomeSerachHistoryView history(UserHomeActivity home) {
		settle(home);
		return (UserHomeSerachHistoryView) page(home, 0);
	}

	/** 列出的天数与某天的行（列表有一个空的头部） */
	private static int days(UserHomeSerachHistoryView view) {
		// Subtracts the header row; for example, 3 list items mean 2 days.
		return view.getRefreshableView().getCount() - 1;
	}

	private static View row(UserHomeSerachHistoryView view, int position) {
		shadowOf(Looper.getMainLooper()).idle();
		// Idling first lets the list lay out its children; the child index is shifted by one past
		// the header.
		return view.getRefreshableView().getChildAt(position + 1);
	}

	private static SearchHistoryAllRecordActivity day(Intent intent) {
		// Without an intent, the day 20240105 is opened, the day the tests seed.
		SearchHistoryAllRecordActivity day = launch(SearchHistoryAllRecordActivity.class, intent != null ? intent
				: new Intent(RuntimeEnvironment.getApplication(), SearchHistoryAllRecordActivity.class).putExtra("time", 20240105));
		settle(day);
		return day;
	}

	private static GridView grid(SearchHistoryAllRecordActivity day) {
		return ((PullToRefreshGridView) day.findViewById(R.id.search_history_all_record_gv)).getRefreshableView();
	}

	/** 长按后弹出的「删除」 */
	static void confirm() {
		// Clicks the delete item inside the most recently shown dialog.
		ShadowDialog.getLatestDialog().findViewById(R.id.user_remove_popup_win_rl).performClick();
	}

	private static int icon(View view) {
		// The resource id the ImageView's drawable was created from.
		return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void historyByDayOpensDeletesAndReloads() {
		String[] two = records(20240102, 2);
		records(20240103, 9);
		UserHomeActivity home = launch(UserHomeActivity.class, null);
		UserHomeSerachHistoryView view = history(home);
		assertEquals(2, days(view));

		// Row 1 is the older day, 20240102, so its first image is two[0], the newest record of
		// that day.
		View day = row(view, 1);
		day.findViewById(R.id.user_home_search_history_first_iv).performClick();
		Intent pic = shadowOf(home).getNextStartedActivity();
		assertEquals(PicActivity.class.getName(), pic.getComponent().getClassName());
		assertEquals(two[0], pic.getStringExtra("filePath"));
		assertTrue(pic.getBooleanExtra("isHistory", false));

		View second = day.findViewById(R.id.user_home_search_history_second_iv);
		second.performLongClick();
		confirm();
		// A successful delete hides the image as INVISIBLE once the asynchronous reply arrives.
		waitFor(() -> second.getVisibility() == View.INVISIBLE);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

		// After the refresh the row is rebuilt from the server, and with one record left the
		// second slot carries no tag.
		pull(view, true);
		settle(home);
		assertNull(row(view, 1).findViewById(R.id.user_home_search_history_second_iv).getTag());
	}

	@Test
	public void longPressOpensOnlyTheDeleteDialog() {
		records(20240102, 1);
		UserHomeActivity home = launch(UserHomeActivity.class, null);
		// Long-pressing at a point inside the image opens the delete dialog without also opening
		// the picture.
		longPress(row(history(home), 0).findViewById(R.id.user_home_search_history_first_iv), 5, 5);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void historyPagesUntilTheLast() {
		// Day d gets 2d+1 records, so the four days hold 3, 5, 7 and 9.
		for (int d = 1; d <= 4; d++)
			records(20240100 + d, d * 2 + 1);
		UserHomeSerachHistoryView view = history(launch(UserHomeActivity.class, null));
		// The first page lists three days, one more pull adds the fourth, and a further pull only
		// shows a toast.
		assertEquals(3, days(view));
		pull(view, false);
		waitFor(() -> days(view) == 4);
		pull(view, false);
		assertEquals("已经查看所有", ShadowToast.getTextOfLatestToast());
		assertNothingLeftScheduled((Activity) view.getContext());
	}

	@Test
	public void theDaysListPagesThenSelectAllDeletesAllToEmpty() {
		records(20240105, 11);
		UserHomeActivity home = launch(UserHomeActivity.class, null);
		View more = row(history(home), 0).findViewById(R.id.search_history_more_pic);
		// Eleven records on one day make the more button visible in that day's row.
		assertEquals(View.VISIBLE, more.getVisibility());
		more.performClick();
		SearchHistoryAllRecordActivity day = day(shadowOf(home).getNextStartedActivity());
		assertEquals("2024年01月05日", ((TextView) day.findViewById(R.id.search_data)).getText().toString());
		GridView grid = grid(day);
		// The day's grid loads nine records first and the remaining two after a pull.
		assertEquals(9, grid.getAdapter().getCount());
		PullToRefreshGridView pullView = day.findViewById(R.id.search_history_all_record_gv);
		pull(pullView, false);
		waitFor(() -> grid.getAdapter().getCount() == 11);
		pull(pullView, false);
		assertEquals("已经查看全部", ShadowToast.getTextOfLatestToast());

		// Entering edit mode shows the footer with the select-all and remove controls.
		day.findViewById(R.id.show_opinion_tv).performClick();
		assertEquals(View.VISIBLE, day.findViewById(R.id.search_history_all_record_foot_rl).getVisibility());
		// Select-all followed by remove deletes every record of the day, leaving the user page
		// empty.
		day.findViewById(R.id.search_history_remove_all_iv).performClick();
		day.findViewById(R.id.remove_tv).performClick();
		waitFor(() -> grid.getAdapter().getCount() == 0);
		UserHomeActivity empty = launch(UserHomeActivity.class, null);
		settle(empty);
		assertEquals("还没浏览过~~", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.no_history_background, shadowOf(empty.findViewById(R.id.pager).getBackground()).getCreatedFromResId());
		assertNothingLeftScheduled(day);
	}

	@Test
	public void editWithoutAFirstPageDoesNothing() {
		// With the server stopped the first page never loads, so edit mode does not show the
		// footer.
		AppServer.stop();
		SearchHistoryAllRecordActivity day = day(null);
		day.findViewById(R.id.show_opinion_tv).performClick();
		assertEquals(View.GONE, day.findViewById(R.id.search_history_all_record_foot_rl).getVisibility());
	}

	@Test
	public void selectDeselectCancelAndDeleteTheSelected() {
		String[] urls = records(20240105, 3);
		SearchHistoryAllRecordActivity day = day(null);
		GridView grid = grid(day);
		View all = day.findViewById(R.id.search_history_remove_all_iv);
		day.findViewById(R.id.show_opinion_tv).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Cell taps and the all button toggle selection, and the icons assert each state; at the
		// end, removing deletes two of the three records.
		grid.getChildAt(0).performClick();
		assertEquals(R.drawable.remove_selected_btn, icon(grid.getChildAt(0).findViewById(R.id.search_history_remove_iv)));
		all.performClick();
		assertEquals(R.drawable.remove_all_btn, icon(all));
		grid.getChildAt(0).performClick();
		assertEquals(R.drawable.cancel_all_btn, icon(all));
		day.findViewById(R.id.remove_tv).performClick();
		waitFor(() -> grid.getAdapter().getCount() == 1);

		day.findViewById(R.id.show_opinion_tv).performClick();
		// Cancel leaves edit mode, hiding the remove icons, so tapping a cell then opens the
		// picture.
		day.findViewById(R.id.cancel_tv).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.search_history_remove_iv).getVisibility());
		grid.getChildAt(0).performClick();
		// The kept cell holds urls[0], the newest record.
		assertEquals(urls[0], shadowOf(day).getNextStartedActivity().getStringExtra("filePath"));
	}

	@Test
	public void failedDeletesSaySoAndKeepTheRecords() {
		records(20240105, 3);
		// This image is taken from the user page while the server is still up, so its failed
		// delete can be tried later.
		View first = row(history(launch(UserHomeActivity.class, null)), 0).findViewById(R.id.user_home_search_history_first_iv);
		SearchHistoryAllRecordActivity day = day(null);
		day.findViewById(R.id.show_opinion_tv).performClick();
		day.findViewById(R.id.search_history_remove_all_iv).performClick();
		// The server is stopped after selecting, so only the remove request fails.
		AppServer.stop();
		day.findViewById(R.id.remove_tv).performClick();
		settle(day);
		assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
		assertEquals(3, grid(day).getAdapter().getCount());

		// Clearing the toasts makes the wait below see a new toast rather than the earlier one.
		ShadowToast.reset();
		first.performLongClick();
		confirm();
		waitFor(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
		// The failed delete leaves the image visible.
		assertEquals(View.VISIBLE, first.getVisibility());
	}
}
