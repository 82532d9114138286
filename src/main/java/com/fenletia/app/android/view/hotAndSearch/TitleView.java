/*
 * Inflates the title bar for the hot and text search screens and wires up its cancel button.
 */
package com.fenletia.app.android.view.hotAndSearch;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fenletia.app.android.R;

/**
 * 热门搜索标题栏
 */
public class TitleView {

	/**
	 * The context must be an Activity, because the cancel handler casts it in order to finish the
	 * screen.
	 */
	public View getTitle(final Context context) {
		View title = LayoutInflater.from(context).inflate(R.layout.host_and_text_search_title, null);
		// 取消：关闭当前界面
		title.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((Activity) context).finish();
			}
		});
		return title;
	}
}
