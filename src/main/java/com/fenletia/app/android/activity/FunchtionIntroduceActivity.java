/*
 * Shows the feature-introduction screen, a CustomGallery of guide pages filled by GuideAdapter,
 * and closes when the user taps through.
 */
package com.fenletia.app.android.activity;

import android.os.Bundle;
import android.view.View;

import com.fenletia.app.android.R;
import com.fenletia.app.android.adapter.GuideAdapter;
import com.fenletia.app.android.custom.CustomGallery;

/**
 * 功能模块介绍
 */
public class FunchtionIntroduceActivity extends BaseActivity {
	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.funchtion_introduce);
		// 轮播图
		CustomGallery gallery_banner_guide = (CustomGallery) findViewById(R.id.gallery_banner_guide);
		gallery_banner_guide.setAdapter(new GuideAdapter(this));
	}

	/**
	 * Has the public View-argument signature that a layout onClick attribute needs; finishing
	 * returns to whichever screen started it.
	 */
	public void intoOnClick(View view) {
		this.finish();
	}

}
