/*
 * Shows the user's search history and favorites as two swipeable pages under a two-tab title
 * strip, loading each list a page at a time over the network. Tab clicks and swipes both end in
 * setSelector, which recolors the tabs, moves the ViewPager and, on a tab's first visit, sends a
 * first-page request. Pull-down on a list re-requests the first page, and pull-up asks for the
 * page after the saved end id. Replies come back through inflateContentViews keyed by message id,
 * where flags set at request time tell it whether to init, reload or append the parsed records; an
 * end id of -1 marks the last page.
 */
package com.fenletia.app.android.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.fenletia.app.android.R;
import com.fenletia.app.android.adapter.MyPagerViewAdapter;
import com.fenletia.app.android.network.ReqOperations;
import com.fenletia.app.android.view.UserHomeMyFavoriteView;
import com.fenletia.app.android.view.UserHomeSerachHistoryView;
import com.fenletia.app.bean.user.AppUserFavoriteP;
import com.fenletia.app.bean.user.AppUserSearchRecordP;
import com.fenletia.app.bean.util.AppMessageP.AppMessageId;

import java.util.ArrayList;
import java.util.List;

public class UserHomeActivity extends BaseActivity implements View.OnClickListener{
	private LinearLayout layout;
	private ViewPager viewPager;
	private HorizontalScrollView horizontalScrollView;
	
	private ArrayList<TextView> textViews;
	private ArrayList<ImageView> lines;
	private ArrayList<View> pageViews;
	private ImageView arrow;
	
	/**
	 * Tab labels; the length sets how many tabs InItTitle builds and setSelector walks, and the
	 * order must match pageViews, where index 0 is the history view and 1 the favorites view.
	 */
	private String[] title = {"搜索记录", "我的收藏"};
	/**
	 * Width of one tab in pixels, half the display width, also used as the scroll step per tab in
	 * onPageSelected.
	 */
	private int width;
	/**
	 * Set by a tab click so the next onPageSelected skips scrolling the title strip;
	 * onPageSelected clears it again.
	 */
	private boolean isClick = false;
	
	private UserHomeSerachHistoryView historyView;
	private UserHomeMyFavoriteView favoriteView;
	private MyPagerViewAdapter myPagerViewAdapter;
	
	/**
	 * Index of the highlighted tab, also read by runnable to pick which list finishes refreshing;
	 * -1 until setSelector first runs.
	 */
	private int select_id = -1;
	/**
	 * Tab index before the latest page change, the starting point for the strip scroll distance.
	 */
	private int oldId = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_home);
		//初始化
		initUserMsg();
		
		layout = (LinearLayout)findViewById(R.id.ll_main);
		viewPager = (ViewPager)findViewById(R.id.pager);
		horizontalScrollView = (HorizontalScrollView)findViewById(R.id.horizontalScrollView);
		// InItTitle must run before setSelector(0), which indexes textViews and lines; since
		// isHistoryInit starts true, that call also sends the first search-record page request.
		InItTitle();
		setSelector(0);
		InItView();
		
		viewPager.setAdapter(myPagerViewAdapter);
		viewPager.clearAnimation();
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int id) {
				// Only swipes move the title strip here, since a click has already chosen its tab.
				// Example: on a 1080 px display width is 540, so swiping from tab 0 at screen x 0
				// to tab 1 gives num 1 and a scroll of 0 - 540 = -540.
				if(!isClick){
					int [] location = new int[2];
					
					int num = Math.abs(oldId-id);
					textViews.get(oldId).getLocationOnScreen(location);
					horizontalScrollView.smoothScrollBy((location[0]-width*num),0);
				}
				
				setSelector(id);
				// Remember this page as the origin for the next swipe's scroll distance.
				oldId = id;
				isClick = false;
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
	}
	
	
	@Override
	public void onClick(View view) {
		// The back arrow shares this listener with the tabs, so it is checked first; any other
		// view reaching here is a tab whose id InItTitle set to its index.
		if(view.getId() == R.id.arrow){
			finish();
			return;
		}
		
		int id = view.getId();
		// Mark the page change as click-driven before setSelector moves the ViewPager and triggers
		// onPageSelected.
		isClick = true;
		setSelector(id);
	}
	
	/**
	 * Paging cursors sent as endId on the next pull-up; each non-empty reply overwrites them with
	 * its end id, or with -1 when it has none, which stops further pull-up requests.
	 */
	private int historyEndId = 1;
	private long favoriteEndId = 1;
	
	private void InItView(){
		pageViews = new ArrayList<View>();
		
		historyView = new UserHomeSerachHistoryView( this);
		historyView.setMode(PullToRefreshBase.Mode.BOTH); 
		historyView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(
					PullToRefreshBase<ListView> refreshView) {
				//刷新操作
				if(refreshView.isHeaderShown()){
					// Header shown means a pull-down: request the first page with no endId,
					// restore pull-up in case the last page had turned it off, and flag the reply
					// as a reload.
					AppUserSearchRecordP.AppSearchRecordOnePageReq.Builder searchRecordOnePageReq = AppUserSearchRecordP.AppSearchRecordOnePageReq.newBuilder();
					
					requestNetwork(searchRecordOnePageReq.build().toByteArray(), false, AppMessageId.AppSearchRecordOnePageReqId_VALUE);
					historyView.setMode(PullToRefreshBase.Mode.BOTH); 
					
					isHisreLoad=true;
				}else{
					// Pull-up: fetch the page after the saved cursor and flag the reply as an
					// append.
					if(historyEndId!=-1){
						
						AppUserSearchRecordP.AppSearchRecordOnePageReq.Builder searchRecordOnePageReq = AppUserSearchRecordP.AppSearchRecordOnePageReq.newBuilder();
						searchRecordOnePageReq.setEndId(historyEndId);
						requestNetwork(searchRecordOnePageReq.build().toByteArray(), false, AppMessageId.AppSearchRecordOnePageReqId_VALUE);
						isHisupLoad=true;
					}else{
						// At the end of the list, finish the spinner through runnable posted to
						// the handler, so it runs after onRefresh returns, then allow only
						// pull-down until a reload sets the mode back to BOTH.
						if(historyView.isRefreshing()){
							handler.post(runnable);
							Toast.makeText(UserHomeActivity.this,"已经查看所有",Toast.LENGTH_SHORT).show();
							historyView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						}
					}
				}
			}

			
		});
		pageViews.add(historyView);
		
		//我的收藏
		favoriteView = new UserHomeMyFavoriteView(this);
		favoriteView.setMode(PullToRefreshBase.Mode.BOTH);
		// Same paging scheme as the history list, using favoriteEndId and the favorite flags.
		favoriteView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {
			@Override
			public void onRefresh(
					PullToRefreshBase<GridView> refreshView) {
				//刷新操作
				if(refreshView.isHeaderShown()){
					AppUserFavoriteP.AppFavoriteOnePageReq.Builder favoriteOnePageReq = AppUserFavoriteP.AppFavoriteOnePageReq.newBuilder();
					
					favoriteView.setMode(PullToRefreshBase.Mode.BOTH); 
					
					isFavreLoad=true;
					//加载首页
					requestNetwork(favoriteOnePageReq.build().toByteArray(), false, AppMessageId.AppFavoriteOnePageReqId_VALUE);
				}else{
					//加载下一页
					if(favoriteEndId!=-1){
						AppUserFavoriteP.AppFavoriteOnePageReq.Builder favoriteOnePageReq = AppUserFavoriteP.AppFavoriteOnePageReq.newBuilder();
						favoriteOnePageReq.setEndId(favoriteEndId);
						isFavupLoad=true;
						requestNetwork(favoriteOnePageReq.build().toByteArray(), false, AppMessageId.AppFavoriteOnePageReqId_VALUE);
					}else{
						if(favoriteView.isRefreshing()){
							Toast.makeText(UserHomeActivity.this,"已经查看所有",Toast.LENGTH_SHORT).show();
							handler.post(runnable);
							favoriteView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						}
					}
				}
			}

		
			
		});
		pageViews.add(favoriteView);
		myPagerViewAdapter = new MyPagerViewAdapter(pageViews);
	}
	
	
	/**
	 * 初始化头部--横向scroller---
	 */
	private void InItTitle(){
		textViews = new ArrayList<TextView>();
		lines = new ArrayList<ImageView>();

		// Each of the two tabs gets half the display width, e.g. 540 px on a 1080 px screen.
		width = this.getWindowManager().getDefaultDisplay().getWidth() / 2;
		for (int i = 0; i < title.length; i++) {
			View view = LayoutInflater.from(this).inflate(
					R.layout.home_navigation_category, null);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					width, RelativeLayout.LayoutParams.MATCH_PARENT);
			view.setLayoutParams(params);// 设置控件参数，每一项为控件
			// The view id is the tab index, which onClick passes straight to setSelector.
			view.setId(i);
			view.setOnClickListener(this);
			TextView textView = (TextView) view
					.findViewById(R.id.navigation_category);
			textView.setText(title[i]);
			textViews.add(textView);
			ImageView imageView = (ImageView) view
					.findViewById(R.id.navigation_line);
			lines.add(imageView);

			layout.addView(view);
		}

	}

	@SuppressLint("ResourceAsColor")
	public void setSelector(int id) {

		// Highlights tab id and dims every other tab; an id outside 0 to title.length-1 dims all
		// tabs and leaves select_id unchanged.
		for (int i = 0; i < title.length; i++) {
			if (id == i) {
				select_id = id;
				textViews.get(i).setTextColor( this.getResources().getColor(R.color.home_pink));// 设置字体颜色
				lines.get(i).setVisibility(View.VISIBLE);// 设置下边的条状显示
				
				viewPager.setCurrentItem(i);
				// The init flags turn false only after a non-empty page is parsed, so a tab whose
				// first reply was empty requests its first page again on each selection; once
				// loaded, selecting it only resets the background.
				if(i==0){//搜索记录
					if(isHistoryInit){
						AppUserSearchRecordP.AppSearchRecordOnePageReq.Builder searchRecordOnePageReq = AppUserSearchRecordP.AppSearchRecordOnePageReq.newBuilder();
						requestNetwork(searchRecordOnePageReq.build().toByteArray(), false, AppMessageId.AppSearchRecordOnePageReqId_VALUE);
					}else{
						this.viewPager.setBackgroundResource(R.drawable.foot_background);//清除背景图片
					}
				}else if(i==1){
					
					if(isFavoriteInit)
					{
						//查询第一页
						AppUserFavoriteP.AppFavoriteOnePageReq.Builder favoriteOnePageReq = AppUserFavoriteP.AppFavoriteOnePageReq.newBuilder();
						requestNetwork(favoriteOnePageReq.build().toByteArray(), false, AppMessageId.AppFavoriteOnePageReqId_VALUE);
					}else{
						this.viewPager.setBackgroundResource(R.drawable.foot_background);//清除背景图片
					}
				}
				// Setting oldId on clicks too keeps the swipe scroll origin in step with the
				// highlighted tab.
				oldId = i;
			} else {
				textViews.get(i).setTextColor( Color.WHITE);
				lines.get(i).setVisibility(View.GONE);
			}

		}
	}
	
	/**
	 * An init flag means the next reply for that list fills it from scratch; the reLoad and upLoad
	 * flags record whether a pending reply answers a pull-down or a pull-up.
	 */
	private boolean isHistoryInit = true;//初始化历史记录
	private boolean isFavoriteInit = true;//初始化收藏
	private boolean isFavreLoad = false;
	private boolean isFavupLoad=false;
	private boolean isHisreLoad = false;
	private boolean isHisupLoad=false;
	@Override
	public void inflateContentViews(byte[] result_message, int message_id) {
		super.inflateContentViews(result_message, message_id);
		
		// A list reply whose text equals ReqOperations.SUCCSEED means there are no records;
		// anything else is parsed as the protobuf page message.
		String result = new String(result_message);
		
		if(message_id==AppMessageId.AppFavoriteOnePageReqId_VALUE){//收藏列表---分页 显示
			try {
				// Decode each favorite from its ByteString, then hand the list to at most one of
				// init, reLoad or upLoad, checked in that order.
				if(!ReqOperations.SUCCSEED.equals(result))
				{
					this.viewPager.setBackgroundResource(R.drawable.foot_background);//清除背景图片
					AppUserFavoriteP.AppFavoriteOnePageRep favoriteOnePageRep = AppUserFavoriteP.AppFavoriteOnePageRep.parseFrom(result_message);
					if(favoriteOnePageRep.hasEndId())
						favoriteEndId = favoriteOnePageRep.getEndId();
					else
						favoriteEndId = -1;
					
					List<ByteString> byteList = favoriteOnePageRep.getFavoriteList();
						
					List<AppUserFavoriteP.FavoriteDetail> favoriteList = new ArrayList<AppUserFavoriteP.FavoriteDetail>();
					
					for(int i=0;i<byteList.size();i++){
						AppUserFavoriteP.FavoriteDetail favoriteDetail  = AppUserFavoriteP.FavoriteDetail.parseFrom(byteList.get(i));
						favoriteList.add(favoriteDetail);
					}
					
					if(isFavoriteInit){
						favoriteView.init(this, favoriteList);
						isFavoriteInit=false;
						return;
					}
					if(isFavreLoad){//重新加载
						favoriteView.reLoad(favoriteList);
						isFavreLoad=false;
						return;
					}
					if(isFavupLoad){//上拉加载
						favoriteView.upLoad(favoriteList);
						isFavupLoad=false;
						return;
					}
				}else
				{//无收藏
					// No favorites: show the empty-list background, block pull-up, finish any
					// running refresh and tell the user.
					this.favoriteView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					this.viewPager.setBackgroundResource(R.drawable.no_faverite_background);
					if(favoriteView.isRefreshing()){
						favoriteView.onRefreshComplete();
					}
					Toast.makeText(UserHomeActivity.this,"没收藏，抓紧去收藏宝贝",Toast.LENGTH_SHORT).show();
					return;
				}
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}
		}else if(message_id==AppMessageId.AppSearchRecordOnePageReqId_VALUE){//搜索记录----首页搜索
			try 
			{
				// No search records: same empty handling as favorites, with the history
				// background.
				if(result.equals(ReqOperations.SUCCSEED)){
					historyView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					this.viewPager.setBackgroundResource(R.drawable.no_history_background);
					if(historyView.isRefreshing()){
						historyView.onRefreshComplete();
					}
					Toast.makeText(UserHomeActivity.this,"还没浏览过~~",Toast.LENGTH_SHORT).show();
					return;
				}else{
					this.viewPager.setBackgroundResource(R.drawable.foot_background);//清除背景图片
					AppUserSearchRecordP.AppSearchRecordOnePageRep oneSearchPage=AppUserSearchRecordP.AppSearchRecordOnePageRep.parseFrom(result_message);
					
					if(oneSearchPage.hasEndId())
						historyEndId=oneSearchPage.getEndId();
					else
						historyEndId = -1;
					
					List<ByteString> byteStr = oneSearchPage.getDaySearchRecordList();
					
					List<AppUserSearchRecordP.DaySearchRecord> daySearchRecordList=new ArrayList<AppUserSearchRecordP.DaySearchRecord>();
					
					for(int i=0;i<byteStr.size();i++){
						AppUserSearchRecordP.DaySearchRecord daySearchRecord = AppUserSearchRecordP.DaySearchRecord.parseFrom(byteStr.get(i));
						daySearchRecordList.add(daySearchRecord);
					}
					if(isHistoryInit){
						historyView.init(this,daySearchRecordList);
						isHistoryInit=false;
						return;
					}
					if(isHisreLoad){//重新加载
						historyView.reload(daySearchRecordList);
						isHisreLoad=false;
						return;
					}
					if(isHisupLoad){//上拉加载
						historyView.upLoad(daySearchRecordList);
						isHisupLoad=false;
						return;
					}
				}
			}catch (Exception e) {
				e.printStackTrace();
			} 
		}else if(message_id==AppMessageId.AppFavoriteDelDetailReqId_VALUE)
		{
			// A successful delete reply makes the favorites view drop its item; a failed favorite
			// delete is ignored here, while a failed history delete shows a toast.
			if(ReqOperations.SUCCSEED.equals(result))
			{
				this.favoriteView.removeItem();
			}
		}else if(message_id==AppMessageId.AppSearchRecordDelReqId_VALUE){
			if(result.equals(ReqOperations.SUCCSEED)){
				this.historyView.removeOneItem();
			}else{
				Toast.makeText(UserHomeActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
			}
		}
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// setSelector(0) in onCreate has already set select_id to a tab index, so this re-applies
		// that tab's pink text and underline.
		if(select_id!=-2){
			textViews.get(select_id).setTextColor(this.getResources().getColor(R.color.home_pink));
			lines.get(select_id).setVisibility(View.VISIBLE);
		}
		
	}
	
	/**
	 * 结束下拉刷新
	 */
	private Handler handler = new Handler();
	/**
	 * Posted once per pull on the last page; each run finishes the refresh once.
	 */
	private Runnable runnable = new Runnable() {
		
		@Override
		public void run() {
			// Completes whichever list is on screen, so it depends on select_id still naming the
			// tab that was pulled.
			if(select_id==1){
				favoriteView.onRefreshComplete();
			}else{
				historyView.onRefreshComplete();
			}
		}
	}; 
	
	
	/**
	 * The back arrow is routed through onClick; the user icon runs the login flow and opens
	 * settings only after a successful login.
	 */
	private void initUserMsg(){
		arrow = (ImageView)findViewById(R.id.arrow);
		
		arrow.setOnClickListener(this);
		findViewById(R.id.user).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LoginActivity.disposeLoginTask(UserHomeActivity.this, new LoginActivity.CallBack() {
					@Override
					public void loginResult(boolean isSuceess) {
						if (isSuceess) {
							startActivity(new Intent(UserHomeActivity.this, MySettingActivity.class));
						}
					}
				});
			}
		});
	}

}
