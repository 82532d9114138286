/*
 * Opens a screen whose layout gets a title bar, built by TitleView, added to its LinearLayout when
 * the activity is created.
 */
package com.fenletia.app.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.fenletia.app.android.R;
import com.fenletia.app.android.view.hotAndSearch.TitleView;

/**
 * 热门搜索 
 */
public class HotAndTextSearchActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hot_and_text_search);
		addView();
	}
	/**
	 * 添加整个界面
	 */
	private void addView() {
		//给LinearLayout添加需要填充的对象
		LinearLayout linearLayout = (LinearLayout)findViewById(R.id.hot_text_search_ll);
		View titleView = getTitleView();
		linearLayout.addView(titleView);
	}
	
	/**
	 * 添加标题栏
	 */
	private View getTitleView() {
		// A new TitleView builds the title bar view for this activity on each call.
		TitleView titleView = new TitleView(); 
		return titleView.getTitle(HotAndTextSearchActivity.this);
	}
	
}
