/*
 * Covers start-up: LauncherActivity's init request, the first-run guide, the splash, the home
 * page's tabs and paging, the update dialog, server failures and exiting with two back presses.
 * startLauncher resolves and launches the launcher and waits for its init task. afterSplash
 * advances the main looper's clock until the next screen starts. startApp saves the version so the
 * guide is skipped, and startHome launches the home page from the intent startApp returns.
 * FeedbackTest and HomeLinkTest build on startApp and startHome.
 */
package com.fenletia.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenletia.app.android.activity.HostSearchHomeActivity;
import com.fenletia.app.android.activity.LauncherActivity;
import com.fenletia.app.android.activity.UpdateAppActivity;
import com.fenletia.app.android.utils.Tools;
import com.fenletia.app.android.view.HostSerachHomeCategoryView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.security.Permission;
import java.time.Duration;
import java.util.List;

import stubserver.AppServer;

/** The launcher initialises, shows the guide on a first run and opens the home page. */
public class LaunchTest extends AppTestCase {

	static MiaomiaoApplication app() {
		return (MiaomiaoApplication) RuntimeEnvironment.getApplication();
	}

	static void idle(long ms) {
		// Advances the main looper's clock by ms and runs the tasks that come due, so delayed
		// posts fire.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Starts LauncherActivity as the launcher does and waits for the init reply (or its failure). */
	public static LauncherActivity startLauncher() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app().getPackageName());
		// The launcher intent is resolved through the package manager first, so the test fails if
		// the launcher entry does not name LauncherActivity.
		String cls = app().getPackageManager().resolveActivity(main, 0).activityInfo.name;
		assertEquals(LauncherActivity.class.getName(), cls);
		LauncherActivity a = launch(LauncherActivity.class, main);
		// FINISHED covers both a successful init and a failed one.
		waitFor(() -> a.mDataRequestTask.getStatus() == AsyncTask.Status.FINISHED);
		return a;
	}

	/** Lets the splash run (its timer starts on a thread of its own) until the next screen is started. */
	static Intent afterSplash(Activity a) {
		Intent[] next = new Intent[1];
		// Each round moves the clock 100 ms, so the splash's delayed steps come due while its
		// timer thread runs in real time.
		waitFor(() -> {
			idle(100);
			return (next[0] = shadowOf(a).getNextStartedActivity()) != null;
		});
		return next[0];
	}

	/** Swipes to the guide's last page and taps its button. */
	static void tapThroughGuide(LauncherActivity a) {
		Gallery g = (Gallery) a.findViewById(R.id.gallery_banner_guide);
		// Jumps straight to the last guide page. The loop then advances 20 ms at a time until that
		// page's enter button is shown.
		g.setSelection(g.getCount() - 1);
		waitFor(() -> {
			idle(20);
			return g.getSelectedView() != null && g.getSelectedView().findViewById(R.id.btn_into).isShown();
		});
		g.getSelectedView().findViewById(R.id.btn_into).performClick();
	}

	/** A later run: the version is saved, so the splash goes straight on (no guide); returns the home page's intent. */
	static Intent startApp() {
		// Saving the current version name as app_ver makes the launcher treat the guide as seen.
		// The first-run test shows the guide tap writes the same key ("1.0").
		PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("app_ver", Tools.getVersionName(app())).commit();
		return afterSplash(startLauncher());
	}

	static HostSearchHomeActivity startHome() {
		return launch(HostSearchHomeActivity.class, startApp());
	}

	static HostSerachHomeCategoryView page(HostSearchHomeActivity home, int i) {
		// Reads the home activity's pageViews list by reflection and takes the view for tab i.
		return (HostSerachHomeCategoryView) ((List<?>) ReflectionHelpers.getField(home, "pageViews")).get(i);
	}

	static int count(HostSerachHomeCategoryView v) {
		ListView l = v.getRefreshableView();
		// Counts data rows only: an adapter count of 5 with 1 header and 1 footer gives 3. With no
		// adapter yet the count is 0, so waits can begin before the first reply.
		return l.getAdapter() == null ? 0 : l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
	}

	@Test
	public void firstRunInitsShowsGuideAndTapThroughOpensHome() {
		LauncherActivity a = startLauncher();
		assertNotNull(app().token);
		assertEquals("101null", app().userId);
		waitFor(() -> {
			idle(100);
			return a.findViewById(R.id.gallery_banner_guide).isShown();
		});
		// While the guide is shown, no next screen has been started.
		assertNull(shadowOf(a).getNextStartedActivity());

		tapThroughGuide(a);
		Intent next = nextStarted(a);
		assertEquals(HostSearchHomeActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(a.isFinishing());
		assertEquals("1.0", PreferenceManager.getDefaultSharedPreferences(app()).getString("app_ver", ""));
		assertEquals(OpinionService.class.getName(),
				shadowOf(app()).getNextStartedService().getComponent().getClassName());
		// the home page shows the kept categories and loads with the kept token
		HostSearchHomeActivity home = launch(HostSearchHomeActivity.class, next);
		assertEquals(View.VISIBLE, home.findViewById(R.id.teach_image).getVisibility());
		waitFor(() -> count(page(home, 0)) == 3);
		home.findViewById(R.id.teach_image).performClick();
		assertEquals(View.GONE, home.findViewById(R.id.teach_image).getVisibility());
		assertEquals(home.getResources().getColor(R.color.home_pink), // the first tab stays chosen
				((TextView) home.findViewById(R.id.navigation_category)).getCurrentTextColor());
		// A second home page keeps the teaching image hidden, so the first tap's hiding was
		// remembered.
		HostSearchHomeActivity again = launch(HostSearchHomeActivity.class, next);
		assertEquals(View.GONE, again.findViewById(R.id.teach_image).getVisibility());
	}

	@Test
	public void homeTabsAndPaging() {
		HostSearchHomeActivity home = startHome();
		LinearLayout tabs = (LinearLayout) home.findViewById(R.id.ll_main);
		assertEquals(3, tabs.getChildCount());
		TextView first = (TextView) tabs.getChildAt(0).findViewById(R.id.navigation_category);
		assertEquals("化妆品", first.getText().toString());
		assertEquals(home.getResources().getColor(R.color.home_pink), first.getCurrentTextColor());
		HostSerachHomeCategoryView p = page(home, 0);
		waitFor(() -> count(p) == 3);
		// The first page has 3 rows, and a pull up adds 1 to make 4. getEndId is then null, and
		// the next pull must not leave the list refreshing.
		pullUp(p);
		waitFor(() -> count(p) == 4);
		assertNull(p.getEndId());
		pullUp(p);
		assertFalse(p.isRefreshing());
		// a tab tap selects and loads another category
		tabs.getChildAt(1).performClick();
		assertEquals(1, ((ViewPager) home.findViewById(R.id.pager)).getCurrentItem());
		waitFor(() -> count(page(home, 1)) == 2);
	}

	@Test
	public void tabsTappedBeforeTheirPagesArriveGetTheirOwn() {
		HostSearchHomeActivity home = startHome();
		LinearLayout tabs = (LinearLayout) home.findViewById(R.id.ll_main);
		tabs.getChildAt(1).performClick();
		tabs.getChildAt(2).performClick(); // before the first page of tab 1 has arrived
		// The expected counts are 3, 2 and 1. Each page must end with its own category's rows,
		// even though tabs 1 and 2 were tapped before tab 1's reply arrived.
		waitFor(() -> count(page(home, 0)) == 3 && count(page(home, 1)) == 2 && count(page(home, 2)) == 1);
	}

	/** Scrolls the page's list to its end and pulls up there. */
	static void pullUp(HostSerachHomeCategoryView v) {
		ListView l = v.getRefreshableView();
		waitFor(() -> {
			// Scrolls 1000 px per round until the list cannot scroll further down.
			l.scrollListBy(1000);
			idle(20);
			return !l.canScrollList(1);
		});
		long t = SystemClock.uptimeMillis();
		// Raw actions 0, 2, 2, 1 are ACTION_DOWN, MOVE, MOVE, UP. The finger goes down at y 300,
		// moves to 150 then 50 and lifts there, an upward drag of 250 px at the list's end.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, 0, 100, 300, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, 2, 100, 150, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, 2, 100, 50, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, 1, 100, 50, 0));
	}

	@Test
	public void updateDialogLaterClosesUpdateOpensUpdateApp() {
		// The server reports version 2.0, which makes the home page show the update dialog.
		AppServer.setLatestVersion("2.0", null);
		HostSearchHomeActivity home = startHome();
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		d.findViewById(R.id.later_update_tv).performClick();
		assertFalse(d.isShowing());
		assertFalse(home.isFinishing());

		// A second start shows the dialog again. Choosing update starts UpdateAppActivity with the
		// apk URL and closes the home page.
		HostSearchHomeActivity again = startHome();
		ShadowDialog.getLatestDialog().findViewById(R.id.update_tv).performClick();
		Intent up = nextStarted(again);
		assertEquals(UpdateAppActivity.class.getName(), up.getComponent().getClassName());
		assertEquals(AppServer.BASE + "/update/miaomiao-2.0.apk", up.getStringExtra("url"));
		assertTrue(again.isFinishing());
	}

	@Test
	public void serverDownGoesHomeWithServiceError() {
		startHome(); // categories kept from an earlier run
		AppServer.stop();
		HostSearchHomeActivity home = startHome();
		View pager = home.findViewById(R.id.pager);
		// The second start finds the server stopped, so the pager shows the service-error
		// background instead of pages.
		assertEquals(R.drawable.service_error, shadowOf(pager.getBackground()).getCreatedFromResId());
	}

	@Test
	public void firstRunWithServerDownOpensHome() {
		AppServer.stop();
		HostSearchHomeActivity home = launch(HostSearchHomeActivity.class, nextStarted(startLauncher()));
		// On a first run no categories were ever kept, so the home page has no tabs.
		assertEquals(0, ((LinearLayout) home.findViewById(R.id.ll_main)).getChildCount());
	}

	@Test
	public void unreadableInitReplyEndsTheStart() throws Exception {
		AppServer.stop();
		// Binds app.example on AppServer's port in place of the stopped server. Every request is
		// answered 502 with no body (length -1).
		HttpServer proxy = HttpServer.create(new InetSocketAddress("app.example", AppServer.PORT), 0);
		proxy.createContext("/", ex -> { // a proxy in front of the server that cannot reach it
			// The request body is read in full before the answer is sent.
			ex.getRequestBody().readAllBytes();
			ex.sendResponseHeaders(502, -1);
			ex.close();
		});
		proxy.start();
		try {
			LauncherActivity a = startLauncher();
			waitFor(a::isFinishing);
			assertEquals("初始化错误", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(a).getNextStartedActivity());
		} finally {
			// Stopped in finally, with no delay, so the port is free for the tests that follow.
			proxy.stop(0);
		}
	}

	@Test
	public void backTwiceExits() {
		HostSearchHomeActivity home = startHome();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back press is consumed and shows a toast; the page stays open.
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		SecurityManager none = System.getSecurityManager();
		// Allows every permission but throws on exit. The app's exit call on the second press then
		// ends in a SecurityException instead of stopping the test JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit");
			}
		});
		try {
			home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		} catch (SecurityException exited) {
		} finally {
			// The previous manager is put back in finally so later tests run without the exit
			// trap.
			System.setSecurityManager(none);
		}
		assertTrue(home.isFinishing());
		// Exiting also stops OpinionService.
		assertEquals(OpinionService.class.getName(),
				shadowOf(app()).getNextStoppedService().getComponent().getClassName());
	}
}
