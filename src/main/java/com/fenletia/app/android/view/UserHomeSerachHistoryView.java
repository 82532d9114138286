/*
 * Shows a pull-to-refresh list of the user's search history grouped by day, editing in place the
 * list handed to init so its adapter sees each change. reload replaces the items and upLoad
 * appends a page, and both end the refresh indicator; removal is handed to the adapter.
 */
package com.fenletia.app.android.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenletia.app.android.activity.BaseActivity;
import com.fenletia.app.android.adapter.UserHomeSearchHistoryAdapter;
import com.fenletia.app.bean.user.AppUserSearchRecordP;

import java.util.List;

public class UserHomeSerachHistoryView extends PullToRefreshListView {

	/**
	 * The caller's list itself, not a copy; reload clears it, so the caller's data is cleared too.
	 */
	private List<AppUserSearchRecordP.DaySearchRecord> daySearchRecordList;
	private UserHomeSearchHistoryAdapter adapter;

	public UserHomeSerachHistoryView(Context context) {
		super(context);
	}

	public UserHomeSerachHistoryView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(BaseActivity activity,
			List<AppUserSearchRecordP.DaySearchRecord> daySearchRecordList) {
		this.daySearchRecordList = daySearchRecordList;
		adapter = new UserHomeSearchHistoryAdapter(activity,
				daySearchRecordList);
		ListView listView = getRefreshableView();
		listView.setAdapter(adapter);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		listView.setVerticalScrollBarEnabled(false);
		listView.setDivider(null);
	}

	public void reload(List<AppUserSearchRecordP.DaySearchRecord> reDaySearchRecordList) {
		daySearchRecordList.clear();
		daySearchRecordList.addAll(reDaySearchRecordList);
		adapter.notifyDataSetChanged();
		this.onRefreshComplete();
	}

	public void upLoad(List<AppUserSearchRecordP.DaySearchRecord> reDaySearchRecordList) {
		daySearchRecordList.addAll(reDaySearchRecordList);
		adapter.notifyDataSetChanged();
		this.onRefreshComplete();
	}

	/**
	 * 删除一条数据后，必须重新刷新adapter
	 */
	public void removeOneItem() {
		// Only forwards to the adapter; unlike reload and upLoad it does not end a refresh in
		// progress.
		adapter.removeItem();
	}
}
