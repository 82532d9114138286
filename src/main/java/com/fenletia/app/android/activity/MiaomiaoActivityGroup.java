/*
 * Shows either the user home or the search home activity embedded inside a content layout, using
 * the activity group's local activity manager. It opens on search home and switches when a new
 * intent carries a "navigation_state" extra. Any "appUpdate" extra it received is passed to each
 * embedded screen. The back key goes to the embedded activity, and a long press on the content
 * opens the image picker and hands the chosen file's path to PicActivity.
 */
package com.fenletia.app.android.activity;

import android.app.ActivityGroup;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenletia.app.android.R;
import com.fenletia.app.android.utils.LogPrinter;
import com.fenletia.app.bean.entity.AppUpdateP;

@SuppressWarnings("deprecation")
public class MiaomiaoActivityGroup extends ActivityGroup implements
		View.OnClickListener, View.OnLongClickListener {

	private LinearLayout ll_content;

	enum NavigationState {
		user_home, search_home;
	}

	/**
	 * This records the state last passed to setNavigationStateIndex and is otherwise unread here.
	 */
	private NavigationState index = NavigationState.search_home;
	/**
	 * 最新版本更新的软件信息类
	 */
	private AppUpdateP.UpdateReply appUpdate = null;
	private ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	/**
	 * Request code used to match the picker result in onActivityResult.
	 */
	private static int RESULT_LOAD_IMAGE_HOME = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.miaomiao_activity_group);
		findViewByid();
		if (getIntent().getSerializableExtra("appUpdate") != null) {
			appUpdate = (AppUpdateP.UpdateReply) getIntent()
					.getSerializableExtra("appUpdate");
		}
		setNavigationStateIndex(NavigationState.search_home);
		setBtnOnClickListener();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		LogPrinter.d(this.getClass().getSimpleName() + "-----onNewIntent");
		NavigationState state = (NavigationState) intent
				.getSerializableExtra("navigation_state");
		if (state != null) {
			setNavigationStateIndex(state);
		}
	}

	private void findViewByid() {
		ll_content = (LinearLayout) findViewById(R.id.ll_content);
	}

	private void setBtnOnClickListener() {
		ll_content.setOnLongClickListener(this);
	}

	@Override
	public void onClick(View v) {

	}

	public void setNavigationStateIndex(NavigationState state) {
		index = state;
		// user_home embeds UserHomeActivity, and every other state embeds HostSearchHomeActivity.
		Intent intent = new Intent(this, state == NavigationState.user_home ? UserHomeActivity.class
				: HostSearchHomeActivity.class);
		intent.putExtra("appUpdate", appUpdate);
		ll_content.removeAllViews();
		// The state's name is the embedded activity's id, and the old views are removed first, so
		// only one screen's decor view fills the content layout.
		ll_content.addView(getLocalActivityManager().startActivity(state.name(), intent)
				.getDecorView(), layoutParams);
	}

	private void clearNavigationState() {

	}

	/**
	 * 键盘按键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (KeyEvent.KEYCODE_BACK == keyCode) {
			// The group consumes back by returning true, so the embedded activity alone decides
			// what back does.
			getCurrentActivity().dispatchKeyEvent(event);

			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onLongClick(View v) {
		Intent i = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

		startActivityForResult(i, RESULT_LOAD_IMAGE_HOME);
		// Returning false leaves the long press unconsumed.
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == RESULT_LOAD_IMAGE_HOME && resultCode == RESULT_OK
				&& null != data) {
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			// The picked content URI is resolved to a file path by reading the MediaStore DATA
			// column of its first row, and the cursor is closed before PicActivity starts.
			Cursor cursor = getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			cursor.moveToFirst();
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			String picturePath = cursor.getString(columnIndex);
			cursor.close();
			Intent i = new Intent(MiaomiaoActivityGroup.this, PicActivity.class);
			i.putExtra("filePath", picturePath);
			startActivity(i);
		}

	}
}
