/*
 * Drives the settings screen through Robolectric against AppServer, covering the version check and
 * update download, cache clearing, the feature guide, and the about and share rows. Most tests
 * first run LaunchTest.startApp() so the app's startup state exists. They then launch an activity
 * and follow each intent it starts with nextStarted, building the next screen from that intent.
 * Network work runs on AsyncTask, so waitFor polls either for a visible text or for the screen's
 * request task to reach FINISHED.
 */
package com.fenletia.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;

import com.fenletia.app.android.activity.AboutUsActivity;
import com.fenletia.app.android.activity.FunchtionIntroduceActivity;
import com.fenletia.app.android.activity.OpinionFacebackActivity;
import com.fenletia.app.android.activity.SettingActivity;
import com.fenletia.app.android.activity.UpdateAppActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.zip.ZipFile;

import stubserver.AppServer;

/** 设置：版本检测与更新下载、清理缓存、功能介绍、关于我们。 */
public class SettingTest extends AppTestCase {

	/**
	 * Starts the app before launching settings with a null intent, so settings finds the startup
	 * state it reads.
	 */
	private static SettingActivity settings() {
		LaunchTest.startApp();
		return launch(SettingActivity.class, null);
	}

	@Test
	public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
		// Set before the settings screen is launched, so the version check it runs sees version
		// 2.0 as newer than the app's own.
		AppServer.setLatestVersion("2.0", null);
		LaunchTest.startApp();
		// Settings is reached through the feedback screen's setting button, so this test also
		// checks that the button starts SettingActivity.
		OpinionFacebackActivity feedback = launch(OpinionFacebackActivity.class, null);
		feedback.findViewById(R.id.setting_btn).performClick();
		SettingActivity s = launch(SettingActivity.class, nextStarted(feedback));
		TextView version = (TextView) s.findViewById(R.id.setting_version_tv);
		// The row only shows the update text once the version request has returned, so a direct
		// assertion could run too early.
		waitFor(() -> "有新版本，点击更新".equals(version.getText().toString()));

		version.performClick();
		// Tapping the row starts UpdateAppActivity; launching it from that intent passes on the
		// download address the settings screen put in.
		UpdateAppActivity u = launch(UpdateAppActivity.class, nextStarted(s));
		Intent install = nextStarted(u);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The installer is given a file path, so the file must already be fully downloaded and
		// open as a zip holding version.txt.
		try (ZipFile apk = new ZipFile(install.getData().getPath())) {
			assertNotNull(apk.getEntry("version.txt"));
		}
		// The progress text reads 100% and the update screen finishes once it has handed the
		// package to the installer.
		assertEquals("正在下载更新...100%", ((TextView) u.findViewById(R.id.tv_update)).getText().toString());
		assertTrue(u.isFinishing());
	}

	@Test
	public void noNewerVersionLeavesTheVersionRow() {
		SettingActivity s = settings();
		// Waits on the request task instead of on text, because with no newer version the text
		// stays empty and a text wait would pass before the check ran.
		waitFor(() -> s.mDataRequestTask.getStatus() == AsyncTask.Status.FINISHED);
		TextView version = (TextView) s.findViewById(R.id.setting_version_tv);
		assertEquals("", version.getText().toString());
		// No click listener means the row can't start an update when there is none.
		assertFalse(version.hasOnClickListeners());
	}

	@Test
	public void updateWithoutAddressOrPackageFails() {
		// With no url extra the screen fails at once, shows the address-error toast and finishes
		// without downloading.
		UpdateAppActivity empty = launch(UpdateAppActivity.class, null);
		assertEquals("下载地址错误", ShadowToast.getTextOfLatestToast());
		assertTrue(empty.isFinishing());

		UpdateAppActivity missing = launch(UpdateAppActivity.class,
				new Intent().putExtra("url", AppServer.BASE + "/update/miaomiao-9.0.apk"));
		// The package at this address is absent from the server, so the failure toast only comes
		// after the download attempt, hence the wait.
		waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(missing.isFinishing());
		// A failed download must not start the installer.
		assertNull(shadowOf(missing).getNextStartedActivity());
	}

	@Test
	public void clearCacheAsksThenClearsTheImageCache() throws Exception {
		ImageLoader loader = ImageLoader.getInstance();
		// The disc-cache file for an image address is created by hand, so clearing has a real file
		// on disk to remove.
		File cached = loader.getDiscCache().get(AppServer.BASE + "/img/a.png");
		cached.getParentFile().mkdirs();
		Files.write(cached.toPath(), new byte[] { 1 });
		// A bitmap under key "a" seeds the memory cache, so both caches can be checked after
		// clearing.
		loader.getMemoryCache().put("a", Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565));
		SettingActivity s = settings();

		s.findViewById(R.id.setting_clear_cache_rl).performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("清理缓存", ((TextView) ask.findViewById(R.id.title)).getText().toString());
		// btn_one dismisses the dialog without clearing, so the cached file must still exist.
		ask.findViewById(R.id.btn_one).performClick();
		assertFalse(ask.isShowing());
		assertTrue(cached.exists());

		s.findViewById(R.id.setting_clear_cache_rl).performClick();
		// Each tap on the row builds a new dialog, so the latest one is fetched again.
		Dialog sure = ShadowDialog.getLatestDialog();
		// btn_two confirms; both the disc file and the memory entry must be gone and a toast
		// shown.
		sure.findViewById(R.id.btn_two).performClick();
		assertFalse(sure.isShowing());
		assertEquals("缓存已清理", ShadowToast.getTextOfLatestToast());
		assertFalse(cached.exists());
		assertNull(loader.getMemoryCache().get("a"));
	}

	@Test
	public void introductionShowsTheGuideUntilItsButtonAndOtherRows() {
		SettingActivity s = settings();
		s.findViewById(R.id.setting_funchtion_introduce_rl).performClick();
		FunchtionIntroduceActivity f = launch(FunchtionIntroduceActivity.class, nextStarted(s));
		Gallery gallery = (Gallery) f.findViewById(R.id.gallery_banner_guide);
		// The guide has 5 pages, and its enter button is hidden on the first page.
		assertEquals(5, gallery.getCount());
		assertEquals(View.GONE, gallery.getSelectedView().findViewById(R.id.btn_into).getVisibility());
		gallery.setSelection(4);
		// Idling the main looper lets the gallery apply the new selection before its selected view
		// is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		View into = gallery.getSelectedView().findViewById(R.id.btn_into);
		assertEquals(View.VISIBLE, into.getVisibility());
		// The enter button on the last page finishes the guide and returns to settings.
		into.performClick();
		assertTrue(f.isFinishing());

		s.findViewById(R.id.setting_about_us_rl).performClick();
		assertEquals(AboutUsActivity.class.getName(), nextStarted(s).getComponent().getClassName());
		s.findViewById(R.id.setting_about_share_rl).performClick();
		// The share row starts nothing and only shows a not-yet-available toast.
		assertEquals("功能暂未开放", ShadowToast.getTextOfLatestToast());
	}
}
