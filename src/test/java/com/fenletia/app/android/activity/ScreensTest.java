/*
 * Opens activities that no app screen starts, by class name as the system would, and checks what
 * each shows. open() fails early unless the manifest resolves the class, then builds the activity
 * through setup. Around each test, the SDK-sandbox feature flags are replaced by a proxy that
 * answers false to every method and are put back afterwards. This lets LocalActivityManager inside
 * MiaomiaoActivityGroup start its inner screens. The group tests call LaunchTest.startLauncher()
 * first, so the token and categories the inner screens need are in place.
 */
package com.fenletia.app.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.ViewGroup;

import java.lang.reflect.Proxy;

import com.fenletia.app.android.AppTestCase;
import com.fenletia.app.android.LaunchTest;
import com.fenletia.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The screens that nothing in the app starts open when started. */
public class ScreensTest extends AppTestCase {

	/** Starts a screen by its name, as the system would, once the manifest resolves it. */
	static <T extends Activity> ActivityController<T> open(Class<T> type) {
		// An explicit intent by class name, with no extras, as a launcher entry would give.
		Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), type.getName());
		// A null result means the manifest does not declare the class, and the test stops here.
		assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
		return Robolectric.buildActivity(type, intent).setup();
	}

	/**
	 * LocalActivityManager on SDK 35 asks whether an intent is an SDK-sandbox activity, which
	 * Robolectric's package manager can't answer; with that flag off it starts them as before.
	 */
	private Object flags;

	@Before
	public void noSandboxActivities() {
		// The original flags object is kept so restoreFlags can put it back; otherwise later tests
		// in the same run would keep the proxy.
		flags = ReflectionHelpers.getStaticField(com.android.sdksandbox.flags.Flags.class, "FEATURE_FLAGS");
		// Each call on the FeatureFlags interface, including the sandbox-activity check, gets
		// false from the proxy.
		ReflectionHelpers.setStaticField(com.android.sdksandbox.flags.Flags.class, "FEATURE_FLAGS",
				Proxy.newProxyInstance(getClass().getClassLoader(),
						new Class<?>[] { com.android.sdksandbox.flags.FeatureFlags.class }, (p, m, a) -> false));
	}

	@After
	public void restoreFlags() {
		ReflectionHelpers.setStaticField(com.android.sdksandbox.flags.Flags.class, "FEATURE_FLAGS", flags);
	}

	@Test
	public void activityGroupShowsSearchHomeThenUserPage() {
		LaunchTest.startLauncher(); // init: token and categories
		ActivityController<MiaomiaoActivityGroup> c = open(MiaomiaoActivityGroup.class);
		MiaomiaoActivityGroup group = c.get();
		ViewGroup content = (ViewGroup) group.findViewById(R.id.ll_content);
		// The group's frame holds exactly one child, the window of its current inner screen, the
		// search home.
		assertEquals(1, content.getChildCount());
		assertTrue(group.getLocalActivityManager().getCurrentActivity() instanceof HostSearchHomeActivity);
		assertNotNull(content.getChildAt(0).findViewById(R.id.ll_main)); // its screen, in the group's frame
		// back goes to the inner screen (Robolectric's ActivityGroup shadow keeps the current one
		// itself): the search home's exit hint
		((ShadowActivityGroup) Shadow.extract(group))
				.setCurrentActivity(group.getLocalActivityManager().getCurrentActivity());
		// Back is sent to the group; with the shadow's current activity set, the key reaches the
		// search home, which shows its press-again-to-exit toast.
		group.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());

		// A new intent whose navigation_state is user_home replaces the inner screen; the frame
		// still holds one child, now the user page.
		c.newIntent(new Intent().putExtra("navigation_state", MiaomiaoActivityGroup.NavigationState.user_home));
		assertEquals(1, content.getChildCount());
		assertTrue(group.getLocalActivityManager().getCurrentActivity() instanceof UserHomeActivity);
		assertNotNull(content.getChildAt(0).findViewById(R.id.user));
	}

	@Test
	public void activityGroupOpensPickedImage() {
		LaunchTest.startLauncher();
		MiaomiaoActivityGroup group = open(MiaomiaoActivityGroup.class).get();
		ViewGroup content = (ViewGroup) group.findViewById(R.id.ll_content);
		// The guide shown on a first run covers the screen, so it is tapped away before the long
		// press.
		content.getChildAt(0).findViewById(R.id.teach_image).performClick(); // the first run's guide, tapped away
		// Half the width across and 10 pixels down lands on the search home's title bar, which
		// picks an image on a long press.
		longPress(content, content.getWidth() / 2f, 10); // the search home's title bar
		// The long press asks the system to pick an image and expects a result back, so the
		// request appears as a started-for-result intent.
		ShadowActivity.IntentForResult pick = shadowOf(group).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		ContentValues row = new ContentValues();
		row.put(MediaStore.Images.Media.DISPLAY_NAME, "photo7.jpg");
		// Inserting a row into MediaStore gives a content Uri that the app can resolve to a file
		// under Pictures.
		Uri photo = RuntimeEnvironment.getApplication().getContentResolver()
				.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
		// Delivering that Uri as a successful result makes the group start PicActivity with the
		// picked file's path.
		shadowOf(group).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
		Intent pic = shadowOf(group).getNextStartedActivity();
		assertEquals(PicActivity.class.getName(), pic.getComponent().getClassName());
		assertTrue(pic.getStringExtra("filePath").matches("/.*/Pictures/photo7.*\\.jpg"));
	}

	@Test
	public void hotSearchShowsTitleBarThatCloses() {
		HotAndTextSearchActivity hot = open(HotAndTextSearchActivity.class).get();
		ViewGroup ll = (ViewGroup) hot.findViewById(R.id.hot_text_search_ll);
		// The layout holds one child, the title bar; its cancel button finishes the screen.
		assertEquals(1, ll.getChildCount());
		ll.findViewById(R.id.cancel).performClick();
		assertTrue(hot.isFinishing());
	}

	@Test
	public void testActivityShowsItsLayout() {
		TestActivity t = open(TestActivity.class).get();
		// The content frame holds one child, the layout set by the activity.
		assertEquals(1, ((ViewGroup) t.findViewById(android.R.id.content)).getChildCount());
	}
}
