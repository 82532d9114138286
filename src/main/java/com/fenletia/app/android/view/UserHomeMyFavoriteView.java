/*
 * Shows the user's favorites in a two-column pull-to-refresh grid and edits the list handed to
 * init in place, so the caller's list and the adapter see the same items. A tap opens the
 * favorite's URL in WebViewActivity. A long press stores the position and shows a dialog whose
 * confirm area sends a delete request for that one favorite id. The item stays in the grid until
 * removeItem is called, which removes whatever position the latest long press stored.
 */
package com.fenletia.app.android.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.fenletia.app.android.R;
import com.fenletia.app.android.activity.BaseActivity;
import com.fenletia.app.android.activity.WebViewActivity;
import com.fenletia.app.android.adapter.UserHomeMyFavoriteAdapter;
import com.fenletia.app.bean.user.AppUserFavoriteP;
import com.fenletia.app.bean.util.AppMessageP.AppMessageId;

import java.util.ArrayList;
import java.util.List;

public class UserHomeMyFavoriteView extends PullToRefreshGridView implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	private List<AppUserFavoriteP.FavoriteDetail> favoriteList;
	private UserHomeMyFavoriteAdapter adapter;
	private BaseActivity activity;
	/**
	 * Set by each long press and read both by the dialog's confirm handler and by removeItem.
	 */
	private int removePosition;

	public UserHomeMyFavoriteView(Context context) {
		super(context);
	}

	public UserHomeMyFavoriteView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * reLoad, upLoad and removeItem rely on the adapter and list stored here, so init must run
	 * first.
	 */
	public void init(BaseActivity activity, List<AppUserFavoriteP.FavoriteDetail> favoriteList) {
		this.favoriteList = favoriteList;
		this.activity = activity;
		adapter = new UserHomeMyFavoriteAdapter(activity, favoriteList);
		GridView gridView = getRefreshableView();
		// These values are raw pixels, so the side gaps look narrower on denser screens.
		setPadding(10, 0, 10, 0);
		gridView.setAdapter(adapter);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setNumColumns(2);
        gridView.setVerticalSpacing(5);
		gridView.setHorizontalSpacing(5);
		gridView.setCacheColorHint(0);
		gridView.setVerticalScrollBarEnabled(false);
		gridView.setOnItemClickListener(this);
	    gridView.setOnItemLongClickListener(this);
	}

	public void reLoad(List<AppUserFavoriteP.FavoriteDetail> reFavoriteList) {
		favoriteList.clear();
		favoriteList.addAll(reFavoriteList);
		adapter.notifyDataSetChanged();
		this.onRefreshComplete();
	}
	
	public void upLoad(List<AppUserFavoriteP.FavoriteDetail> upFavoriteList) {
		favoriteList.addAll(upFavoriteList);
		adapter.notifyDataSetChanged();
		this.onRefreshComplete();
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		WebViewActivity.invokeStartActivity(
    			activity, favoriteList.get(position).getTitle(), WebViewActivity.LOAD_TYPE_URL,
    			favoriteList.get(position).getUrl(), -1, favoriteList.get(position).getImageUrl(), 0);
	}
	/**
     * 删除一条数据后，必须重新刷新adapter
     */
    public void removeItem() {
    	// Calling this before any long press removes position 0, the field's default; a position
    	// outside the list throws IndexOutOfBoundsException.
    	favoriteList.remove(removePosition);
    	adapter.notifyDataSetChanged();
    }

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		removePosition = position;
		LayoutInflater inflater = activity.getLayoutInflater();
		View layout = inflater.inflate(R.layout.user_remove_item_dialog, null);
		final Dialog dialog = new Dialog(activity, R.style.myDialogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
		RelativeLayout relativeLayout = (RelativeLayout) layout.findViewById(R.id.user_remove_popup_win_rl);
		relativeLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				List<Long> id_list = new ArrayList<Long>();
				// The id is read when the confirm area is tapped, not when the dialog opened,
				// using the position stored by the latest long press.
				long id = favoriteList.get(removePosition).getId();
				id_list.add(id);
				AppUserFavoriteP.AppFavoriteDelDetailReq.Builder builder = AppUserFavoriteP.AppFavoriteDelDetailReq.newBuilder();
				builder.addAllId(id_list);
				activity.requestNetwork(builder.build().toByteArray(), false, AppMessageId.AppFavoriteDelDetailReqId_VALUE);
				dialog.dismiss();
			}
		});
		dialog.show();
		// Returning true consumes the long press, so it does not also count as a tap that opens
		// the web view.
		return true;
	}
	
}
