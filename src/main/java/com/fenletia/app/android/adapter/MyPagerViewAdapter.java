/*
 * Backs a ViewPager with a fixed list of views supplied by the caller. Each page's key object is
 * the view itself, which is why isViewFromObject compares by identity and destroyItem can cast the
 * key back to a view.
 */
package com.fenletia.app.android.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager 页面 Adapter，页面为传入的视图
 */
public class MyPagerViewAdapter extends PagerAdapter {
	private List<View> pageViews;

	public MyPagerViewAdapter(List<View> pageViews) {
		this.pageViews = pageViews;
	}

	@Override
	public int getCount() {
		return pageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A view can have only one parent, so destroyItem must remove it before the same page is
		// instantiated again.
		container.addView(pageViews.get(position));
		return pageViews.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
