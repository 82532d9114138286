/*
 * Supplies a fixed sequence of five guide images, with one item layout reused for every page. Only
 * the last page shows the entry button. The button's visibility is set on every bind because a
 * recycled view may still carry the state from the last page.
 */
package com.fenletia.app.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenletia.app.android.R;

/**
 * 引导页 Adapter：最后一页显示进入按钮，按钮在布局中绑定 intoOnClick
 */
public class GuideAdapter extends BaseAdapter {
	private int[] guides = { R.drawable.guide1, R.drawable.guide2, R.drawable.guide3, R.drawable.guide4,
			R.drawable.guide5 };
	private Context context;

	public GuideAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return guides.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.guide_item, parent, false);
		}
		((ImageView) convertView.findViewById(R.id.iv_img)).setImageResource(guides[position]);
		// With five images, only position 4 shows the button.
		convertView.findViewById(R.id.btn_into).setVisibility(
				position == guides.length - 1 ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
