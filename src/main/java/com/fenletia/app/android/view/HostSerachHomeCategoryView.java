/*
 * Shows a pull-to-refresh list of home-page images for one category, backed by NewImage messages
 * parsed from the reply's ByteString entries. init sets up the adapter and must run before reLoad,
 * which replaces the contents and the paging cursor, or upLoad, which appends a further page. The
 * cursor returned by getEndId starts at "-1" and becomes null, with pulling disabled, once a reply
 * arrives without an end id.
 */
package com.fenletia.app.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenletia.app.android.activity.BaseActivity;
import com.fenletia.app.android.adapter.HostSearchHomeAdapter;
import com.fenletia.app.bean.homepage.AppHomepageP;

import java.util.ArrayList;
import java.util.List;

public class HostSerachHomeCategoryView extends PullToRefreshListView {

	private List<AppHomepageP.NewImage> images_list = new ArrayList<AppHomepageP.NewImage>();
	private HostSearchHomeAdapter adapter;
	private String end_id = "-1";
	private BaseActivity activity;
	
	public HostSerachHomeCategoryView(Context context) {
		super(context);
	}
	
	public HostSerachHomeCategoryView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	private ListView listView;
	public void init(BaseActivity activity, int category_id) {
		this.activity = activity;
		adapter = new HostSearchHomeAdapter(activity, images_list, category_id);
		listView = getRefreshableView();
		listView.setCacheColorHint(0);
		listView.setAdapter(adapter);
		listView.setVerticalScrollBarEnabled(false);
		listView.setDivider(null);
	}

	public void reLoad(AppHomepageP.AppHomepageOnePage110Rep homePage, int category_id) {
		images_list.clear();
		end_id = homePage.getEndId();
		// An entry that fails to parse is logged and skipped, so the list can hold fewer images
		// than the reply.
		for (ByteString image : homePage.getNewImageList()) {
			try {
				images_list.add(AppHomepageP.NewImage.parseFrom(image));
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}
		}
		// A fresh adapter is set instead of notifying the old one, so the category id passed here
		// takes effect.
		adapter = new HostSearchHomeAdapter(activity, images_list, category_id);
		listView.setAdapter(adapter);
		onRefreshComplete();
	}
	
	public void upLoad(AppHomepageP.AppHomepageOnePage110Rep homeRep) {
		/*
		 * 如果下拉刷新时没有endId，那就是已经拉动最底部了。
		 * */
		if (homeRep.hasEndId()) {
			end_id = homeRep.getEndId();
		} else {
			// No end id means no more pages: the cursor is cleared and pull gestures are switched
			// off, and reLoad does not switch them back on.
			onRefreshComplete();
			end_id = null;
			this.setMode(PullToRefreshBase.Mode.DISABLED);
		}
		for (ByteString image : homeRep.getNewImageList()) {
			try {
				images_list.add(AppHomepageP.NewImage.parseFrom(image));
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}
		}
		adapter.notifyDataSetChanged();
		onRefreshComplete();

	}

	public String getEndId() {
		return end_id;
	}
}
