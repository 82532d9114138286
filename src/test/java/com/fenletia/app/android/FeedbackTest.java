/*
 * Tests the feedback screen and OpinionService against AppServer, with the server's data keyed by
 * uid(). Every test runs startApp, so the launcher's init has finished before the feedback screen
 * is used. send fills the input box and taps send, and side reads a row's bubble side to tell
 * replies from the user's own lines. The reply test builds OpinionService from the intent startApp
 * recorded and waits for its poll to set the application's unread flag, which the home page's
 * feedback icon then reflects.
 */
package com.fenletia.app.android;

import static com.fenletia.app.android.LaunchTest.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenletia.app.android.activity.HostSearchHomeActivity;
import com.fenletia.app.android.activity.OpinionFacebackActivity;
import com.fenletia.app.android.utils.Tools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import stubserver.AppServer;

/** 意见反馈：发送、收到回复（OpinionService）与首页的新反馈图标。 */
public class FeedbackTest extends AppTestCase {

	static String uid() {
		// Built the same way as the user id the launcher sets ("101" plus the device id), so
		// AppServer.feedback looks under the key the app sent with.
		return "101" + Tools.getDeviceId(RuntimeEnvironment.getApplication());
	}

	private static ListView list(OpinionFacebackActivity a) {
		return (ListView) a.findViewById(R.id.face_back_content_list);
	}

	/** The row's bubble side: replies on the left, own lines on the right. */
	private static int side(ListView list, int i) {
		// getView is called with no recycled view, so the row is built fresh from the adapter
		// whether or not it is on screen.
		LinearLayout row = (LinearLayout) list.getAdapter().getView(i, null, list);
		// The mask drops the vertical bits, so a row laid out as RIGHT|CENTER_VERTICAL still
		// compares equal to Gravity.RIGHT.
		return row.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
	}

	private static void send(OpinionFacebackActivity a, String text) {
		((EditText) a.findViewById(R.id.input_box)).setText(text);
		a.findViewById(R.id.input_send_btn).performClick();
	}

	@Test
	public void sentLineIsShownOnceAcceptedAndStored() {
		startApp();
		OpinionFacebackActivity a = launch(OpinionFacebackActivity.class, null);
		send(a, "找不到同款");
		// The row is expected only after the server accepted the line. The server's stored list
		// and the cleared input box are checked next.
		waitFor(() -> list(a).getCount() == 1);
		assertEquals(Collections.singletonList("找不到同款"), AppServer.feedback(uid()));
		assertEquals("", ((EditText) a.findViewById(R.id.input_box)).getText().toString());
		assertEquals(Gravity.RIGHT, side(list(a), 0));

		// A second screen must show the line again, read from what was stored, not only from the
		// first screen's list.
		OpinionFacebackActivity again = launch(OpinionFacebackActivity.class, null);
		assertEquals(1, list(again).getCount());
		TextView row = (TextView) list(again).getAdapter().getView(0, null, list(again)).findViewById(R.id.content_tv);
		assertEquals("找不到同款", row.getText().toString());
	}

	@Test
	public void emptyOrBlankInputIsNotSent() {
		startApp();
		OpinionFacebackActivity a = launch(OpinionFacebackActivity.class, null);
		for (String text : Arrays.asList("", "   ")) {
			// Reset on each round, so the assertion sees the toast for this round's text and not
			// the previous one.
			ShadowToast.reset();
			send(a, text);
			// A plain idle is enough because a refused input is expected to toast on the main
			// thread without any request.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
		}
		// Nothing was sent, so the next line goes out alone.
		send(a, "好");
		waitFor(() -> list(a).getCount() == 1);
		assertEquals(Collections.singletonList("好"), AppServer.feedback(uid()));
	}

	@Test
	public void refusedSendShowsFailure() {
		startApp();
		OpinionFacebackActivity a = launch(OpinionFacebackActivity.class, null);
		// The server stops after the screen has opened, so only the send fails. The failed line
		// must appear neither in this list nor in a newly opened screen.
		AppServer.stop();
		send(a, "你好");
		waitFor(() -> "反馈失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, list(a).getCount());
		assertEquals(0, list(launch(OpinionFacebackActivity.class, null)).getCount());
	}

	@Test
	public void queuedReplyArrivesAndFlagsTheHomePage() {
		// Queued before start-up, so the service's first poll finds a reply waiting for this uid.
		AppServer.queueFeedback(uid(), "已收到，谢谢");
		Intent homeIntent = startApp();
		// Under Robolectric the service start is only recorded, so the service is built and
		// started by hand from that intent.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(OpinionService.class.getName(), started.getComponent().getClassName());
		ServiceController<OpinionService> service = Robolectric.buildService(OpinionService.class, started).create()
				.startCommand(0, 1);
		try {
			waitFor(() -> MiaomiaoApplication.getInstance().hasUnreadOpinion); // first poll after 5 s
		} finally {
			// Destroyed in finally, so the service is shut down even when the wait times out.
			service.destroy();
		}

		ActivityController<HostSearchHomeActivity> home = Robolectric.buildActivity(HostSearchHomeActivity.class, homeIntent)
				.setup();
		ImageView opinion = (ImageView) home.get().findViewById(R.id.opinion);
		assertEquals(R.drawable.face_back_btn_new, shadowOf(opinion.getDrawable()).getCreatedFromResId());

		opinion.performClick();
		Intent next = nextStarted(home.get());
		// Home is paused and stopped as if covered by the feedback screen, so restart().resume()
		// below runs its return path again.
		home.pause().stop();
		OpinionFacebackActivity a = launch(OpinionFacebackActivity.class, next);
		assertEquals(1, list(a).getCount());
		// The queued reply is listed on the left, the side used for replies. Opening the screen
		// must also clear the unread flag.
		assertEquals(Gravity.LEFT, side(list(a), 0));
		assertFalse(MiaomiaoApplication.getInstance().hasUnreadOpinion);

		home.restart().resume();
		// After the flag was cleared, resuming home must switch the icon back to the plain one.
		assertEquals(R.drawable.face_back_btn, shadowOf(opinion.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void serviceStartsAgainAfterItWasStopped() {
		startApp();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// The service is created, started and destroyed. A later startOpinionService call must
		// record another start.
		Robolectric.buildService(OpinionService.class, started).create().startCommand(0, 1).destroy();
		OpinionService.startOpinionService(RuntimeEnvironment.getApplication());
		assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}
}
