package com.fenletia.app.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import com.fenletia.app.android.activity.BaseActivity;
import com.fenletia.app.android.activity.LauncherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start command (README), not part of the test run: with the stand-in server running, starts
 * the app from the launcher as a user would, lets the splash run, taps through the guide on a
 * first run, follows each screen the app starts and prints the screen the user reaches: its
 * activity class and the texts of its visible TextViews.
 */
public class StartApp extends AppTestCase {

	@Test
	public void start() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		String launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(main, 0).activityInfo.name;
		Activity screen = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), main)
				.setup().get();
		Intent next;
		while ((next = settle(screen)) != null) {
			screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class), next).setup().get();
		}
		settle(screen);
		System.out.println("Screen: " + screen.getClass().getName());
		print(screen.getWindow().getDecorView());
	}

	/** Runs the screen until it starts another (returned) or has nothing more to do (null). */
	private static Intent settle(Activity screen) throws InterruptedException {
		long quiet = 0;
		while (quiet < 3000) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Intent next = shadowOf(screen).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			if (screen instanceof LauncherActivity) {
				Gallery guide = (Gallery) screen.findViewById(R.id.gallery_banner_guide);
				if (guide.isShown()) { // a first run: swipe to the guide's last page and tap its button
					guide.setSelection(guide.getCount() - 1);
					View selected = guide.getSelectedView();
					if (selected != null && selected.findViewById(R.id.btn_into).isShown()) {
						selected.findViewById(R.id.btn_into).performClick();
					}
				}
			}
			AsyncTask<?, ?, ?> request = screen instanceof BaseActivity ? ((BaseActivity) screen).mDataRequestTask : null;
			boolean busy = request != null && request.getStatus() != AsyncTask.Status.FINISHED;
			quiet = busy ? 0 : quiet + 100;
			Thread.sleep(10);
		}
		return null;
	}

	private static void print(View v) {
		if (!v.isShown()) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println("  " + ((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i));
			}
		}
	}
}
