/*
 * Shows one day's search records in a pull-to-refresh grid, loads them from the server page by
 * page, and lets the user select and delete records. onCreate binds the views and sets up the
 * grid's pull-up listener, then initView asks for the first page of the day whose id arrives in
 * the intent. inflateContentViews handles both page replies and delete replies, told apart by
 * message id, and both update the shared searchRecords list that the adapter displays. Edit mode
 * (isShowDelete) turns off pull-up paging and slides a footer bar in; leaving edit mode turns
 * paging back on and slides the bar out.
 */
package com.fenletia.app.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.fenletia.app.android.R;
import com.fenletia.app.android.adapter.SearchHistortSelectAllAdapter;
import com.fenletia.app.android.network.ReqOperations;
import com.fenletia.app.android.utils.LogPrinter;
import com.fenletia.app.bean.user.AppUserSearchRecordP;
import com.fenletia.app.bean.util.AppMessageP.AppMessageId;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAllRecordActivity extends BaseActivity implements View.OnClickListener {

	private ImageView back_btn;
	private ImageView show_opinion_tv;
	private PullToRefreshGridView search_history_all_record_gv;
	private TextView searchData;
	private SearchHistortSelectAllAdapter adapter;
	private ImageView search_history_remove_all_iv;
	private TextView cancel_tv;
	private TextView remove_tv;
	
	private int selectNumber;
	private Handler handler = new Handler();
	private List<AppUserSearchRecordP.SearchRecord> searchRecords = new ArrayList<AppUserSearchRecordP.SearchRecord>();
	private RelativeLayout search_history_all_record_foot_rl;
	
	private int id;
	/**
	 * Paging cursor from the last page reply; -1 means the server sent no end number, so pull-up
	 * shows the "all viewed" toast instead of requesting.
	 */
	private int end_num = -1;
	private boolean isShowDelete = false;
	private boolean isAllShowDelete = false;
	/**
	 * True only between the first request and its reply, so that reply creates the adapter exactly
	 * once.
	 */
	private boolean isInIt = false;

	private final long recordViewAnimDurationTime = 300;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_history_all_record);
		findViewById();
		initView();
	}

	public void findViewById() {
		back_btn = (ImageView) findViewById(R.id.back_btn);
		show_opinion_tv = (ImageView) findViewById(R.id.show_opinion_tv);
		search_history_remove_all_iv = (ImageView) findViewById(R.id.search_history_remove_all_iv);
		cancel_tv = (TextView)findViewById(R.id.cancel_tv);
		remove_tv = (TextView)findViewById(R.id.remove_tv);
		search_history_all_record_foot_rl = (RelativeLayout) findViewById(R.id.search_history_all_record_foot_rl);
		search_history_all_record_gv = (PullToRefreshGridView) findViewById(R.id.search_history_all_record_gv);

		setinitGridView();
		searchData = (TextView) findViewById(R.id.search_data);

		back_btn.setOnClickListener(this);
		show_opinion_tv.setOnClickListener(this);
		search_history_remove_all_iv.setOnClickListener(this);
		cancel_tv.setOnClickListener(this);
		remove_tv.setOnClickListener(this);
	}

	public void initView() {
		// The day id is read from the "time" extra and doubles as the displayed date; -1 is used
		// when the extra is missing.
		this.id = getIntent().getIntExtra("time", -1);
		String dayText = id + "";
		// Splits the digits as year, month and day, e.g. 12345678 gives "1234年56月78日".
		// substring(0, 4) and substring(4, 6) need at least six characters.
		String time = dayText.substring(0, 4) + "年" + dayText.substring(4, 6) + "月"+ dayText.substring(6)+"日";
		searchData.setText(time);

		AppUserSearchRecordP.AppSearchRecordOneDayPageReq.Builder builder = AppUserSearchRecordP.AppSearchRecordOneDayPageReq.newBuilder();
		builder.setId(id);
		isInIt = true;
		requestNetwork(builder.build().toByteArray(), false, AppMessageId.AppSearchRecordOneDayPageReqId_VALUE);
	}

	@Override
	public void inflateContentViews(byte[] result_message, final int message_id) {
		super.inflateContentViews(result_message, message_id);
		if (message_id == AppMessageId.AppSearchRecordOneDayPageReqId_VALUE) {
			try {
				// Each record comes as nested serialized bytes inside the reply and is parsed
				// separately, then appended, so pages accumulate in searchRecords.
				AppUserSearchRecordP.AppSearchRecordOneDayPageRep searchRecordOneDayPageRep = AppUserSearchRecordP.AppSearchRecordOneDayPageRep.parseFrom(result_message);
				List<ByteString> byteStrings = searchRecordOneDayPageRep.getSearchRecordList();
				for (int i = 0; i < byteStrings.size(); i++) {
					AppUserSearchRecordP.SearchRecord searchRecord = AppUserSearchRecordP.SearchRecord.parseFrom(byteStrings.get(i));
					this.searchRecords.add(searchRecord);
				}
				// The adapter holds the same searchRecords list, so later pages only need
				// notifyDataSetChanged.
				if (isInIt) {
					isInIt = false;
					adapter = new SearchHistortSelectAllAdapter(this, searchRecords);
					search_history_all_record_gv.setAdapter(adapter);
				}
				adapter.notifyDataSetChanged();

				if (searchRecordOneDayPageRep.hasEndNum()) {
					this.end_num = searchRecordOneDayPageRep.getEndNum();
				} else {
					this.end_num = -1;
				}
				// Stops the footer spinner when this page was started by a pull-up rather than by
				// initView.
				if (search_history_all_record_gv.isRefreshing()) {
					search_history_all_record_gv.onRefreshComplete();
				}

			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}
		} else if (message_id == AppMessageId.AppSearchRecordDelReqId_VALUE) {
			
		    // A delete reply is plain text compared with the success constant, not a protobuf
		    // message.
		    String result = new String(result_message);
		    
			if (result.equals(ReqOperations.SUCCSEED)) {
				// For each id sent, scans the whole list; j-- re-checks the slot after remove
				// shifts later items left, e.g. with records [5, 5, 7] and id 5, both 5s are
				// removed.
				for (int i = 0; i < id_list.size(); i++) {
					for (int j = 0; j < searchRecords.size(); j++) {
						if (id_list.get(i).intValue() == searchRecords.get(j).getId()) {
							searchRecords.remove(j);
							j--;
						}
					}
				}
				// Lowered by the number of ids sent, whether or not each matched a loaded record.
				end_num = end_num - id_list.size();
				recordViewOutof();
				isShowDelete = false;
				adapter.setIsShowDelete(isShowDelete);
				isAllShowDelete = false;
				search_history_remove_all_iv.setImageResource(R.drawable.cancel_all_btn);
				search_history_all_record_gv.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
			} else {
				Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show();
			}
		}
	}
	/**
	 * Ids sent in the latest delete request, kept so the reply handler knows which records to
	 * drop.
	 */
	private List<Integer> id_list;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.show_opinion_tv:
			// Nothing can be edited before the first page has arrived.
			if (adapter == null)
				break;
			// Entering edit mode disables pull-up, and onRefresh ignores pulls while isShowDelete
			// is true; the selection count restarts at 0 either way.
			if (!isShowDelete) {
				search_history_all_record_gv.setMode(PullToRefreshBase.Mode.DISABLED);
				isShowDelete = true;
				selectNumber=0;
				recordViewInto();
				adapter.setIsShowDelete(isShowDelete);
			} else {
				search_history_all_record_gv.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
				isShowDelete = false;
				selectNumber=0;
				recordViewOutof();
				adapter.setIsShowDelete(isShowDelete);
			}
			break;
		// Toggles select-all and forces the delete flag and no-pull mode, but does not slide the
		// footer in.
		case R.id.search_history_remove_all_iv:
			search_history_all_record_gv.setMode(PullToRefreshBase.Mode.DISABLED);
			isShowDelete = true;	
			if (isAllShowDelete) {
				isAllShowDelete = false;
				adapter.setAllShowDelete(isAllShowDelete);
				search_history_remove_all_iv.setImageResource(R.drawable.cancel_all_btn);
			} else {
				isAllShowDelete = true;
				adapter.setAllShowDelete(isAllShowDelete);
				search_history_remove_all_iv.setImageResource(R.drawable.remove_all_btn);
			}
			break;
		case R.id.remove_tv:
			// A request is sent only when the adapter reports an id list; the reply is handled in
			// inflateContentViews.
			if (adapter.getIdList() != null) {
				id_list = adapter.getIdList();
				selectNumber = searchRecords.size();
				AppUserSearchRecordP.AppSearchRecordDelReq.Builder builder = AppUserSearchRecordP.AppSearchRecordDelReq.newBuilder();
				// The day id is sent too, so the server deletes within the same day shown on
				// screen.
				builder.setId(id);
				builder.addAllSearchRecordId(id_list);
				requestNetwork(builder.build().toByteArray(), true, AppMessageId.AppSearchRecordDelReqId_VALUE);
			}
			break;
		case R.id.cancel_tv:
			// Restores the same state a successful delete leaves, without any request.
			search_history_all_record_gv.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
            isShowDelete = false;
            selectNumber=0;
            adapter.setIsShowDelete(isShowDelete);
            isAllShowDelete = false;
            recordViewOutof();
            search_history_remove_all_iv.setImageResource(R.drawable.cancel_all_btn);
			break;
		}
	}

	/**
	 * 初始化GridView
	 */
	private void setinitGridView() {
		search_history_all_record_gv.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
		search_history_all_record_gv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {

			@Override
			public void onRefresh(PullToRefreshBase<GridView> refreshView) {
				// Only a pull from the footer outside edit mode can load more.
				if (refreshView.isFooterShown() && !isShowDelete) {
					AppUserSearchRecordP.AppSearchRecordOneDayPageReq.Builder builder = AppUserSearchRecordP.AppSearchRecordOneDayPageReq.newBuilder();
					builder.setId(id);
					// The saved cursor is sent so the server returns the page that follows what is
					// already shown.
					if (end_num > -1) {
						builder.setEndNum(end_num);
						requestNetwork(builder.build().toByteArray(), false, AppMessageId.AppSearchRecordOneDayPageReqId_VALUE);
						LogPrinter.d(builder.build().toString());
					} else {
						if(refreshView.isRefreshing()){
							// onRefreshComplete is posted to the main handler so it runs after
							// this callback returns rather than inside it.
							handler.post(runnable);
							Toast.makeText(SearchHistoryAllRecordActivity.this, "已经查看全部", Toast.LENGTH_SHORT).show();
						}
					}
				}
			}
		});
	}

	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			search_history_all_record_gv.onRefreshComplete();
		}
	};

	/**
	 * Only changes the select-all icon; isAllShowDelete is left as it is.
	 */
	public void isAll(boolean isAll) {
		if (isAll) {
			search_history_remove_all_iv.setImageResource(R.drawable.remove_all_btn);
		} else {
			search_history_remove_all_iv.setImageResource(R.drawable.cancel_all_btn);
		}
	}

	/**
	 * Built lazily once the footer has a measured height; while getHeight() is 0 no animation is
	 * created and the footer just appears or stays put.
	 */
	private TranslateAnimation animationTranslateInto = null;
	private TranslateAnimation animationTranslateOutof = null;
	
	/**
	 * Makes the footer visible and slides it up from one footer height below to its resting place.
	 */
	private void recordViewInto(){
		if(search_history_all_record_foot_rl.getVisibility() != View.VISIBLE){
			search_history_all_record_foot_rl.setVisibility(View.VISIBLE);
		}
		if (animationTranslateInto == null && search_history_all_record_foot_rl.getHeight() != 0) {
			// From-Y delta is the footer height, so the bar starts fully below its final position.
			animationTranslateInto = new TranslateAnimation(0f, 0f, search_history_all_record_foot_rl.getHeight(), 0f);
		}
		if (animationTranslateInto != null) {
			animationTranslateInto.setDuration(recordViewAnimDurationTime);
			search_history_all_record_foot_rl.startAnimation(animationTranslateInto);
		}
	}
	
	/**
	 * Slides the footer down by its own height; visibility stays VISIBLE, and recordViewInto later
	 * restarts the bar from below.
	 */
	private void recordViewOutof(){
		if (animationTranslateOutof == null && search_history_all_record_foot_rl.getHeight() != 0) {
			animationTranslateOutof = new TranslateAnimation(0f, 0f, 0f, search_history_all_record_foot_rl.getHeight());
		}
		if (animationTranslateOutof != null) {
			// Keeps the footer drawn at its off-screen end position after the animation ends,
			// instead of jumping back.
			animationTranslateOutof.setFillAfter(true);
			animationTranslateOutof.setDuration(recordViewAnimDurationTime);
			search_history_all_record_foot_rl.startAnimation(animationTranslateOutof);
		}
	}
	
}
