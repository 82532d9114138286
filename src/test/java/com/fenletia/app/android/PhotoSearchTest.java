/*
 * Robolectric tests that drive photo search against the stub AppServer, from getting a photo to
 * the screen each search opens. A photo is either put into the MediaStore or taken with the
 * DeviceCamera shadow, then handed to PicActivity by file path or, for history pictures, by remote
 * URL. A tap on a category uploads or searches and starts the next screen, and a progress dialog
 * shows while it waits. Before each test, init waits until categories are stored, because the
 * category grid positions tapped later depend on them. Server failures are produced by stopping
 * AppServer.
 */
package com.fenletia.app.android;

import static com.fenletia.app.android.HomeLinkTest.menu;
import static com.fenletia.app.android.HomeLinkTest.names;
import static com.fenletia.app.android.HomeLinkTest.pullUp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenletia.app.android.activity.GetImageActivity;
import com.fenletia.app.android.activity.HostSearchHomeActivity;
import com.fenletia.app.android.activity.LauncherActivity;
import com.fenletia.app.android.activity.LuckActivity;
import com.fenletia.app.android.activity.PhotographActivity;
import com.fenletia.app.android.activity.PicActivity;
import com.fenletia.app.android.activity.SearchResultActivity;
import com.fenletia.app.android.activity.UserHomeActivity;
import com.fenletia.app.android.utils.CategoryStorageManager;
import com.fenletia.app.android.utils.Tools;
import com.fenletia.app.bean.search.AppSearchP;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import stubserver.AppServer;

/** 以图搜索：相册或拍照取图，选分类上传并搜索，结果的筛选与翻页，碰运气。 */
@Config(shadows = PhotoSearchTest.DeviceCamera.class)
public class PhotoSearchTest extends AppTestCase {

	/** 设备相机：对焦即成，拍下的是一张真 JPEG。 */
	@Implements(Camera.class)
	public static class DeviceCamera extends ShadowCamera {
		/**
		 * Last flash mode passed to setParameters. It is static so the test can read it after the
		 * activity sets it, and nothing here resets it between tests.
		 */
		static String flash;

		@Implementation
		protected void setParameters(Camera.Parameters p) {
			// Calling super first keeps ShadowCamera's own record of the parameters before the
			// flash mode is copied out.
			super.setParameters(p);
			flash = p.getFlashMode();
		}

		@Implementation
		protected void autoFocus(Camera.AutoFocusCallback callback) {
			// Reports a successful focus at once, on the caller's thread, so the capture goes
			// ahead without any wait.
			callback.onAutoFocus(true, null);
		}

		@Implementation
		protected void takePicture(Camera.ShutterCallback s, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
			// Only the JPEG callback is fed, with freshly encoded bytes; the shutter and raw
			// callbacks are left uncalled.
			jpeg.onPictureTaken(jpeg(), null);
		}
	}

	/** 手机相册里添一张照片（MediaStore 一行，文件在它给的路径上），返回路径 */
	static String addPhoto() throws Exception {
		// Inserting the row first lets the resolver assign the DATA path; the JPEG is then written
		// to that path so the album's file path points at real bytes.
		ContentResolver r = RuntimeEnvironment.getApplication().getContentResolver();
		ContentValues v = new ContentValues();
		v.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.jpg");
		Uri u = r.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
		// The cursor is closed by try-with-resources, and moveToFirst relies on the inserted row
		// being found by its own URI.
		try (Cursor c = r.query(u, new String[] { MediaStore.Images.Media.DATA }, null, null, null)) {
			c.moveToFirst();
			File f = new File(c.getString(0));
			// The assigned path can sit in a directory that does not exist yet, so it is created
			// before writing.
			f.getParentFile().mkdirs();
			Files.write(f.toPath(), jpeg());
			return f.getPath();
		}
	}

	static byte[] jpeg() {
		// Encodes a 40x30 bitmap filled with one colour at quality 90; the output begins with the
		// JPEG marker that the camera test checks.
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		b.eraseColor(0xff3366cc);
		b.compress(Bitmap.CompressFormat.JPEG, 90, o);
		return o.toByteArray();
	}

	/** 启动页：取得令牌并存下分类 */
	@Before
	public void init() {
		launch(LauncherActivity.class, null);
		// Polls until the stored category array is non-empty, so PicActivity has categories to
		// list.
		waitFor(() -> CategoryStorageManager.instance().getCategoriesBean(RuntimeEnvironment.getApplication()).length > 0);
	}

	static void tap(AdapterView<?> grid, int position) {
		// Passes a null view and an id of 0; the item listeners see the position alone.
		grid.performItemClick(null, position, 0);
	}

	static boolean waiting() {
		// The latest dialog stands for the waiting view; the result is true only while that dialog
		// exists and is showing.
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing();
	}

	/** PicActivity 里点分类，等它打开下一页 */
	static Intent search(PicActivity pic, int categoryPosition) {
		// Each search checks that the waiting dialog appears right after the tap and is closed
		// once the next activity has been started.
		tap(pic.findViewById(R.id.pic_category_grid), categoryPosition);
		assertTrue(waiting());
		Intent next = nextStarted(pic);
		assertFalse(waiting());
		return next;
	}

	@Test
	public void albumPhotoIsUploadedAndSearched() throws Exception {
		// The photo is added before the album is launched so the grid counts it.
		String photo = addPhoto();
		HostSearchHomeActivity home = launch(HostSearchHomeActivity.class, null);
		home.findViewById(R.id.photograph_btn).performClick();
		GetImageActivity album = launch(GetImageActivity.class, nextStarted(home));
		AdapterView<?> grid = album.findViewById(R.id.image_grid);
		// Two cells: the camera cell at position 0 and the one photo at position 1. The
		// empty-album test sees a count of 1.
		assertEquals(2, grid.getAdapter().getCount());
		tap(grid, 1);
		Intent toPic = nextStarted(album);
		assertEquals(PicActivity.class.getName(), toPic.getComponent().getClassName());
		assertEquals(photo, toPic.getStringExtra("filePath"));

		PicActivity pic = launch(PicActivity.class, toPic);
		Intent result = search(pic, 0); // 化妆品
		assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
		assertEquals(1, result.getIntExtra("id", 0));
		AppSearchP.AppSearchUrlRep rep = (AppSearchP.AppSearchUrlRep) result.getSerializableExtra("searchRep");
		// Four products match the first page of four names seen in resultsAreFilteredAndPaged.
		assertEquals(4, rep.getProductCount());
		// 搜的是上传的这张图
		String url = result.getStringExtra("imageUrl");
		// The bytes come back over the network from the returned URL, so this proves the server
		// received the file unchanged.
		assertArrayEquals(Files.readAllBytes(new File(photo).toPath()), new URL(url).openStream().readAllBytes());
	}

	@Test
	public void withoutPhotosOnlyTheCameraCellOpensTheCamera() {
		// With no MediaStore rows, the grid holds just the camera cell.
		GetImageActivity album = launch(GetImageActivity.class, null);
		AdapterView<?> grid = album.findViewById(R.id.image_grid);
		assertEquals(1, grid.getAdapter().getCount());
		tap(grid, 0);
		assertEquals(PhotographActivity.class.getName(), nextStarted(album).getComponent().getClassName());
	}

	@Test
	public void cameraCyclesFlashSwitchesAndTakesAPicture() throws Exception {
		// One back-facing camera is registered at id 0, so the switch button has no second camera
		// to turn to.
		Camera.CameraInfo back = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		ShadowCamera.addCameraInfo(0, back);
		PhotographActivity camera = launch(PhotographActivity.class, null);
		ImageView flash = camera.findViewById(R.id.camera_flash);
		int[] icons = { R.drawable.flash_auto, R.drawable.flash_on, R.drawable.flash_off };
		String[] modes = { "auto", "on", "off" };
		// Three clicks step the flash through auto, on and off; each click must change both the
		// icon resource and the mode passed to setParameters.
		for (int k = 0; k < 3; k++) {
			flash.performClick();
			assertEquals(icons[k], shadowOf(flash.getDrawable()).getCreatedFromResId());
			assertEquals(modes[k], DeviceCamera.flash);
		}
		camera.findViewById(R.id.camera_switch).performClick();
		assertEquals("只有一个摄像头", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// The failed switch leaves camera 0 as the last one opened.
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());

		// This click runs focus and capture through the shadow, and the saved file is handed to
		// PicActivity.
		camera.findViewById(R.id.guide_camera).performClick();
		Intent toPic = nextStarted(camera);
		assertEquals(PicActivity.class.getName(), toPic.getComponent().getClassName());
		File shot = new File(toPic.getStringExtra("filePath"));
		assertEquals(new File(Tools.getMiaomiaoStoragePath()), shot.getParentFile());
		byte[] b = Files.readAllBytes(shot.toPath());
		// 0xff 0xd8 is the JPEG start-of-image marker; masking with 0xff turns the signed bytes
		// into 0..255 before comparing.
		assertTrue(b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8);
	}

	@Test
	public void photoThatCannotBeStoredIsNotHandedOn() throws Exception {
		// Creating only the parent and then writing an empty file at the storage path makes saving
		// a picture there fail.
		File dir = new File(Tools.getMiaomiaoStoragePath());
		dir.getParentFile().mkdirs();
		Files.write(dir.toPath(), new byte[0]); // a file where the folder should be
		PhotographActivity camera = launch(PhotographActivity.class, null);
		camera.findViewById(R.id.guide_camera).performClick();
		assertEquals("图片存储失败,坚持内存卡", ShadowToast.getTextOfLatestToast());
		// After the toast the camera activity finishes and starts nothing.
		assertTrue(camera.isFinishing());
		assertNull(shadowOf(camera).getNextStartedActivity());
	}

	static Intent history(String url) {
		// The filePath here is a remote URL and isHistory is true, so PicActivity searches by
		// address instead of uploading.
		return new Intent(RuntimeEnvironment.getApplication(), PicActivity.class).putExtra("filePath", url)
				.putExtra("isHistory", true);
	}

	@Test
	public void luckNamesTheCategoryOfAHistoryPicture() {
		String url = AppServer.BASE + "/up/7.jpg";
		PicActivity pic = launch(PicActivity.class, history(url));
		int luck = 4; // 1 2 9 10 1000 1001
		Intent toLuck = search(pic, luck);
		assertEquals(LuckActivity.class.getName(), toLuck.getComponent().getClassName());
		assertEquals(url, toLuck.getStringExtra("filePath"));
		String name = toLuck.getStringExtra("searchRep");
		// The luck screen receives a category name rather than a result object in searchRep; any
		// of the four names is accepted, and a failure message shows the name actually received.
		assertTrue(name, Arrays.asList("化妆品", "食品", "服装", "鞋靴").contains(name));
		LuckActivity shown = launch(LuckActivity.class, toLuck);
		assertEquals(name, ((TextView) shown.findViewById(R.id.category_tv)).getText().toString());
		shown.findViewById(R.id.back_btn).performClick();
		// The back button leads to the user home.
		assertEquals(UserHomeActivity.class.getName(), nextStarted(shown).getComponent().getClassName());
	}

	@Test
	public void serverDownShowsTheFailureAndHidesTheWaitingView() throws Exception {
		// Stopping the stub server before the tap makes the upload fail.
		AppServer.stop();
		Intent i = new Intent(RuntimeEnvironment.getApplication(), PicActivity.class).putExtra("filePath", addPhoto());
		PicActivity upload = launch(PicActivity.class, i);
		tap(upload.findViewById(R.id.pic_category_grid), 0);
		assertTrue(waiting());
		// The failure arrives asynchronously, so the toast is polled for instead of being read at
		// once.
		waitFor(() -> "图片上传失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(waiting());
		// 地址搜索（不上传）超时
		PicActivity url = launch(PicActivity.class, history(AppServer.BASE + "/up/7.jpg"));
		tap(url.findViewById(R.id.pic_category_grid), 0);
		assertTrue(waiting());
		// For the address search the dialog is awaited first, because its closing marks the end of
		// the request.
		waitFor(() -> !waiting());
		assertEquals("链接异常，请稍后重试", ShadowToast.getTextOfLatestToast());
		// Neither failed search started a next activity.
		assertNull(shadowOf(upload).getNextStartedActivity());
		assertNull(shadowOf(url).getNextStartedActivity());
	}

	@Test
	public void resultsAreFilteredAndPaged() {
		PicActivity pic = launch(PicActivity.class, history(AppServer.BASE + "/up/7.jpg"));
		SearchResultActivity res = launch(SearchResultActivity.class, search(pic, 0));
		assertEquals(4, names(res).size());
		pullUp(res);
		// Pulling up loads the second page of four, giving eight names.
		waitFor(() -> names(res).size() == 8);
		// 商家：第一行为"全部"，第二行为第一个网站
		menu(res, R.id.search_result_filter_btn, 1, "天猫");
		// Choosing the merchant reloads from the first page, with three matches.
		waitFor(() -> names(res).size() == 3);
		assertEquals(Arrays.asList("多效修护面霜50g", "淡斑精华液30ml", "滋润唇膏"), names(res));
		// 分类的"全部"回到综合排序
		menu(res, R.id.search_result_category_btn, 0, "全部");
		waitFor(() -> names(res).size() == 4);
		// After All, the list returns to the default order with the same first item as before
		// filtering.
		assertEquals("多效修护面霜50g", names(res).get(0));
		pullUp(res);
		waitFor(() -> names(res).size() == 8);
		pullUp(res);
		// The third page holds a single item, for nine in total.
		waitFor(() -> names(res).size() == 9);
		pullUp(res);
		// A pull after the last page shows a toast instead of loading, and no work may remain
		// scheduled.
		assertEquals("已查看全部结果", ShadowToast.getTextOfLatestToast());
		assertNothingLeftScheduled(res);
	}
}
