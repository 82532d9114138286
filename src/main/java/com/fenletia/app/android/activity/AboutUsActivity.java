/*
 * Shows a static about screen whose back button finishes the activity, which returns the user to
 * the screen that launched it.
 */
package com.fenletia.app.android.activity;

import android.os.Bundle;
import android.view.View;

import com.fenletia.app.android.R;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us);
		findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
