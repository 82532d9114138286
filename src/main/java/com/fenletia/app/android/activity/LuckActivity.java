/*
 * Shows the image whose file path is passed in the intent, in a square as wide as the screen, with
 * the "searchRep" text as its category. Leaving through the back button or the back key opens
 * UserHomeActivity when the "isHistory" extra is true and PhotographActivity otherwise.
 */
package com.fenletia.app.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenletia.app.android.R;

public class LuckActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.luck);
		ImageView luck_image_iv = (ImageView) findViewById(R.id.luck_image_iv);
		// Width and height both take the screen width, so a 1080-pixel-wide display gives a 1080
		// by 1080 image area.
		int width = getWindowManager().getDefaultDisplay().getWidth();
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
		luck_image_iv.setLayoutParams(layoutParams);
		String filePath = getIntent().getStringExtra(
				"filePath");
		// Without a path, only a toast is shown and the default picture is not loaded.
		if (filePath != null) {
			displayImage(luck_image_iv, filePath, R.drawable.default_pic,
					R.drawable.default_pic);
		} else {
			Toast.makeText(LuckActivity.this, "图片获取失败，请坚持存储卡", Toast.LENGTH_SHORT)
					.show();
		}

		String categoryName = getIntent().getStringExtra(
				"searchRep");
		TextView category_tv = (TextView) findViewById(R.id.category_tv);
		category_tv.setText(categoryName);
		ImageView back_btn = (ImageView) findViewById(R.id.back_btn);
		back_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		// 关闭
		case R.id.back_btn:

			// onKeyDown makes the same "isHistory" choice; this path also finishes the screen
			// itself.
			if (getIntent().getBooleanExtra("isHistory", false)) {
				Intent i = new Intent(LuckActivity.this,
						UserHomeActivity.class);
				startActivity(i);
			} else {
				Intent i = new Intent(LuckActivity.this,
						PhotographActivity.class);
				startActivity(i);
			}
			finish();
			break;

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if (getIntent().getBooleanExtra("isHistory", false)) {
				Intent i = new Intent(LuckActivity.this,
						UserHomeActivity.class);
				startActivity(i);
			} else {
				Intent i = new Intent(LuckActivity.this,
						PhotographActivity.class);
				startActivity(i);
			}
		}
		// The next screen is started first, and the usual back handling still applies after it.
		return super.onKeyDown(keyCode, event);
	}
}
