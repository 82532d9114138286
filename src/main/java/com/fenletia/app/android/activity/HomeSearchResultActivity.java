/*
 * Shows the products passed in from a home-page click and lets the user re-filter, page, switch
 * layout and share the result. onCreate reads the "searchRep" extra into productList. Filter picks
 * in the popup menus and end-pulls on the grid or list send requests. Replies arrive in
 * inflateContentViews, which clears or extends productList and refreshes the visible adapter. The
 * shared flags isChange, isEnd, page, filterType and filterOptionName link each request to how its
 * reply is merged, and the next page request reuses the last pick. Share clicks record a target in
 * shareItem, and the reply to the share request is routed by that value.
 */
package com.fenletia.app.android.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Toast;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenletia.app.android.R;
import com.fenletia.app.android.adapter.HomeSearchResultGridAdapter;
import com.fenletia.app.android.adapter.HomeSearchResultListAdapter;
import com.fenletia.app.android.adapter.SearchResultPopupWindowAdapter;
import com.fenletia.app.android.utils.ShareUtil;
import com.fenletia.app.bean.entity.AppFilterP.AppFilter;
import com.fenletia.app.bean.entity.AppFilterP.FilterOption;
import com.fenletia.app.bean.homepage.AppHomepageP.AppHomePageClickResultRep;
import com.fenletia.app.bean.homepage.AppHomepageP.AppHomePageClickResultReq;
import com.fenletia.app.bean.search.AppProductP.Product;
import com.fenletia.app.bean.search.AppSearchP.AppSearchResultOnePageReq;
import com.fenletia.app.bean.user.AppUserShareP;
import com.fenletia.app.bean.util.AppMessageP.AppMessageId;

import java.util.ArrayList;
import java.util.List;

/**
 * @classDes 首页点击结果展示
 */
public class HomeSearchResultActivity extends BaseActivity implements
		OnClickListener {
	
	private ImageView search_result_category_btn;
	private ImageView search_result_filter_btn;
	private ImageView search_result_sequence_btn;
	private ImageView category_show_style;
	private RelativeLayout head_bar;
	private ImageView back_btn;
	private ImageView share;
	/**
	 * The grid and the list both show the same productList object, and only one is visible at a
	 * time; isLV says which one.
	 */
	private PullToRefreshGridView search_result_gv;
	private PullToRefreshListView search_result_lv;
	private GridView search_gv;
	private ListView search_lv;
	// gridView适配器
	private HomeSearchResultGridAdapter gridAdapter;
	// listView适配器
	private HomeSearchResultListAdapter listAdapter;
	// 是否初始化LV的标记，保证lv只初始化一次
	private boolean isLvInit = true;
	// 是否是ListView样式的标记
	private boolean isLV = false;
	// 下拉刷新数据后是否改变了分类的标记
	private boolean isChange = false;
	// 是否已全加载数据的标记
	private boolean isEnd;
	
	/**
	 * These values are stored in shareItem and read back in inflateContentViews when the share
	 * reply arrives.
	 */
	private static final int SHARE_QQ = 0;
	private static final int SHARE_Qzone = 1;
	private static final int SHARE_WEI_XIN = 2;
	private static final int SHARE_TIME_LINE = 3;
	private static final int SHARE_SINA = 4;
	/**
	 * Set in onClick just before the share request is sent, so the reply can be routed to the
	 * matching ShareUtil method.
	 */
	private int shareItem;
	private Dialog dialog;
	private LinearLayout share_timeline;
	private LinearLayout share_QQ;
	private LinearLayout share_Qzone;
	private LinearLayout share_weixin;
	private LinearLayout share_sina;
	
	/**
	 * A new instance is made on each share-option click and reused when the reply arrives.
	 */
	private ShareUtil shareUtil;
	
	// 下拉刷新的加载需要的参数
	private int page;
	private int category_id;
	private int link_id;
	private String filterOptionName;

	/**
	 * The handler posts runnable so a refresh is marked complete after the refresh listener has
	 * returned.
	 */
	private Handler handler;
	private Runnable runnable;

	/**
	 * Rebuilt each time a menu button opens it, and set to null when a touch on its content closes
	 * it.
	 */
	private PopupWindow popupWindow;
	// 一级菜单 0为排序 1为一级分类 2为官网
	private int type = 0;
	// 最后选定的筛选类型，翻页时沿用（同 type 的取值）
	private int filterType = 0;
	// 记录点击的一级分类的标记
	private int oldType;
	// 二级菜单 0为排序0，价格最低，价格最高; 1为二级分类名称; 2为官网名称
	private int typeOldposition = -1;
	// 分类栏目的筛选对象
	private FilterOption filterOption;
	// 商品对象list集合
	private List<Product> productList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_result);

		// 寻找控件，并设置监听
		findViewById();
		// 给控件赋值，并添加请求监听的网络请求
		initView();

		// The refresh listeners attached inside initView use handler only when a pull happens,
		// which is after onCreate has assigned it here.
		handler = new Handler();
		runnable = new Runnable() {
			@Override
			public void run() {
				// Runs once per end pull and completes the refresh of the view on screen.
				if (isLV) {
					search_result_lv.onRefreshComplete();
				} else {
					search_result_gv.onRefreshComplete();
				}
			}
		};
	}

	public void findViewById() {
		// 一级菜单
		search_result_category_btn = (ImageView) findViewById(R.id.search_result_category_btn);
		search_result_filter_btn = (ImageView) findViewById(R.id.search_result_filter_btn);
		search_result_sequence_btn = (ImageView) findViewById(R.id.search_result_sequence_btn);
		category_show_style = (ImageView) findViewById(R.id.category_show_style);
		head_bar = (RelativeLayout) findViewById(R.id.head_bar);
		back_btn = (ImageView) findViewById(R.id.back_btn);
		share = (ImageView) findViewById(R.id.share);
		// 二级菜单
		search_result_gv = (PullToRefreshGridView) findViewById(R.id.search_result_gv);
		search_result_lv = (PullToRefreshListView) findViewById(R.id.search_result_lv);
		// With PULL_FROM_END, only a pull past the bottom starts a refresh, so pulls load more
		// pages and never reload from the top.
		search_result_gv.setMode(Mode.PULL_FROM_END);
		search_result_lv.setMode(Mode.PULL_FROM_END);
		// The grid is the default layout, and the list stays hidden until the style button is
		// first pressed.
		search_result_lv.setVisibility(View.GONE);

		search_result_category_btn.setOnClickListener(this);
		search_result_filter_btn.setOnClickListener(this);
		search_result_sequence_btn.setOnClickListener(this);
		category_show_style.setOnClickListener(this);
		back_btn.setOnClickListener(this);
		share.setOnClickListener(this);
	}

	/*
	 * 根据传入的首页点击结果初始化界面
	 */
	public void initView() {
		// Starting with isEnd true blocks paging. An end-pull shows the "all viewed" toast until a
		// filter pick sets isEnd to false.
		isEnd = true;
		// Both ids default to 0 when the extras are absent; they are sent again with each
		// filter-pick request.
		category_id = getIntent().getIntExtra("category_id", 0);
		link_id = getIntent().getIntExtra("link_id", 0);
		
		head_bar.setBackgroundResource(R.drawable.head_bar_toiletry);
		// 拿到原始对象AppHomePageClickResultRep
		AppHomePageClickResultRep homeRep = (AppHomePageClickResultRep) this
				.getIntent().getSerializableExtra("searchRep");
		// 拿到原始对象中的筛选对象和商品列表结果
		filterOption = homeRep.getFilterOption();
		// homeRep comes from the "searchRep" extra and is used unchecked, so callers must always
		// supply it.
		List<ByteString> byteList = homeRep.getProductList();
		productList = new ArrayList<Product>();
		// 给这个商品对象集合赋值
		for (int i = 0; i < byteList.size(); i++) {
			// Each product is parsed on its own, so an entry that fails to parse is logged and
			// skipped while the rest still load.
			try {
				Product product = Product.parseFrom(byteList.get(i));
				productList.add(product);
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}
		}
		// Only the grid gets its refresh listener now; the list gets its own when it is first
		// shown.
		addSearchResultGvUpLoad();
		// 初始化gridView界面
		gridAdapter = new HomeSearchResultGridAdapter(this, productList,
				category_id);
		// "0" matches the first sort option, which fits filterType's starting value of 0.
		filterOptionName = "0";
		search_gv = search_result_gv.getRefreshableView();
		search_gv.setAdapter(gridAdapter);
	}

	/*
	 * 网络请求完成的数据转换及界面赋值
	 */
	@Override
	public void inflateContentViews(byte[] result_message, int message_id) {
		super.inflateContentViews(result_message, message_id);
		// 首页请求返回
		if (message_id == AppMessageId.AppSearchResultOnePageReqId_VALUE || message_id == AppMessageId.AppHomePageClickResultReq_VALUE) {
			try {
				// If parsing fails partway, products already added stay in the list, and the catch
				// skips the adapter refresh and refresh completion.
				AppHomePageClickResultRep resultOnePageRep_message = AppHomePageClickResultRep
						.parseFrom(result_message);
				// isChange is true after a filter pick, so the new result replaces the list; after
				// an end-pull it is false and the page is appended.
				if (isChange) {
					productList.clear();
				}
				List<ByteString> byteList = resultOnePageRep_message
						.getProductList();
				for (int i = 0; i < byteList.size(); i++) {
					Product product = Product.parseFrom(byteList.get(i));
					productList.add(product);
				}
				// A reply with a next number stores it for the next page request. A reply without
				// one sets isEnd, so later pulls only show the toast.
				if (resultOnePageRep_message.hasNextNum()) {
					page = resultOnePageRep_message.getNextNum();
				} else {
					isEnd = true;
				}
				// 当前是LV样式
				if (isLV) {
					// 刷新完毕
					search_result_lv.onRefreshComplete();
					// Only the visible adapter is notified. The hidden list adapter is notified
					// again in onClick when the list is shown.
					listAdapter.notifyDataSetChanged();
				}
				// 当前是GV样式
				else {
					// 刷新完毕
					search_result_gv.onRefreshComplete();
					gridAdapter.notifyDataSetChanged();
				}
			} catch (Exception e) {

			}
		} 
		// 分享请求返回和分享功能实现
		else if (message_id == AppMessageId.AppSearchResultShareReqId_VALUE) {
			try {
				AppUserShareP.AppSearchResultShareRep shareRep = AppUserShareP.AppSearchResultShareRep
						.parseFrom(result_message);
				// shareItem still holds the option clicked before the request, so the reply goes
				// to that target.
				switch (shareItem) {
				case SHARE_QQ: {
					shareUtil.shareQQ(this, getResources().getString(R.string.share_search_title), getResources().getString(R.string.share_search_summary),
							shareRep.getShareUrl(), getIntent().getStringExtra("imageUrl"));
					break;
				}
				case SHARE_Qzone: {
					shareUtil.shareQzone(this, getResources().getString(R.string.share_search_title), getResources().getString(R.string.share_search_summary),
							shareRep.getShareUrl(), getIntent().getStringExtra("imageUrl"));
					break;
				}
				case SHARE_WEI_XIN: {
					// The WeChat friend and timeline calls pass null where QQ, Qzone and Sina pass
					// the "imageUrl" extra.
					shareUtil.shareWeiXin(this, shareRep.getShareUrl(), null,
							getResources().getString(R.string.share_search_title), getResources().getString(R.string.share_search_summary));
					break;
				}
				case SHARE_TIME_LINE: {
					shareUtil.shareTimeline(this, shareRep.getShareUrl(), null,
							getResources().getString(R.string.share_search_title), getResources().getString(R.string.share_search_summary));
					break;
				}
				case SHARE_SINA: {
					shareUtil.shareSina(this, shareRep.getShareUrl(), getIntent().getStringExtra("imageUrl"),
							getResources().getString(R.string.share_search_title), getResources().getString(R.string.share_search_summary));
					break;
				}
				default:
					break;
				}
				
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}
		}

	}

	// 初始化popupwindow界面并添加listview
	public void initmPopupWindowView(List<String> classes_list) {
		// # pop的具体操作
		// 获取popwindow的view
		View popupwinView = getLayoutInflater().inflate(
				R.layout.search_result_popupwin, null, false);
		// 创建一个PopuWidow对象
		popupWindow = new PopupWindow(popupwinView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// Focusable with a background and outside touches enabled, so the popup takes input and a
		// touch outside it can close it.
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
		
		SearchResultPopupWindowAdapter adapter;
		// The last flag is true only when this menu is the one last picked from, so
		// typeOldposition belongs to this menu's list.
		if (oldType != type) {
			adapter = new SearchResultPopupWindowAdapter(HomeSearchResultActivity.this,
					classes_list, type, typeOldposition, false);
		} else {
			adapter = new SearchResultPopupWindowAdapter(HomeSearchResultActivity.this,
					classes_list, type, typeOldposition, true);
		}
		ListView listView = (ListView) popupwinView
				.findViewById(R.id.search_result_popupwin_list);// 设置好View之后popuwindow会自动测量好他的大小,我们只要按照设置给他的大小来用就好
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Saved here so the next menu opening can pass the position to the adapter.
				typeOldposition = position;
				// oldType is recorded before type may be reset to 0 below. It keeps the menu that
				// was actually picked from (1 or 2), while type, kept as filterType, drives paging.
				oldType = type;
				AppHomePageClickResultReq.Builder builder = AppHomePageClickResultReq
						.newBuilder();
				builder.setCategoryId(category_id);
				builder.setImageLinkId(link_id);
				// The sort menu sends the clicked position itself as the option name, for example
				// "2" for the third entry.
				if (type == 0) {
					// 设置条件为排序
					builder.setFilterId(AppFilter.SortFilterId);
					// 设置为点击的位置
					builder.setFilterOptionName(position + "");
					filterOptionName = "" + position;
				} else if (type == 2) {
					// Position 0 is the "all" row above the names, so name i sits at position i+1.
					// For example, position 3 sends classes_list.get(2).
					if (position != 0) {
						// 设置为官网条件筛选
						builder.setFilterId(AppFilter.WebsiteFilterId);
						// 设置官网的名称，列表中下标减1是因为上面多了一个全部
						builder.setFilterOptionName(classes_list
								.get(position - 1));
						filterOptionName = classes_list.get(position - 1);
					} else {
						// Choosing "all" in the website menu turns the request into a sort by
						// position 0. filterType then becomes 0 and later pages are also requested
						// as a sort with "0".
						type = 0;
						// 如果点了全部按排序相同的处理
						builder.setFilterId(AppFilter.SortFilterId);
						// 设置为点击的位置
						builder.setFilterOptionName(position + "");
						filterOptionName = "" + position;

					}
				} else {
					if (position != 0) {
						// 设置为分类条件筛选
						builder.setFilterId(AppFilter.CategoryFilterId);
						// 设置分类的名称，列表中下标减1是因为上面多了一个全部
						builder.setFilterOptionName(classes_list
								.get(position - 1));
						filterOptionName = classes_list.get(position - 1);
					} else {
						type = 0;
						// 如果点了全部按排序相同的处理
						builder.setFilterId(AppFilter.SortFilterId);
						// 设置为点击的位置
						builder.setFilterOptionName(position + "");
						filterOptionName = position + "";
					}
				}
				// filterType keeps the filter kind for setUpLoadReq, so page requests repeat the
				// last pick.
				filterType = type;
				requestNetwork(builder.build().toByteArray(), true, AppMessageId.AppHomePageClickResultReq_VALUE);
				// These flags are set after the request is sent. The reply replaces the list, and
				// end-pulls may page again until a reply lacks a next number.
				isChange = true;
				isEnd = false;
				popupWindow.dismiss();
			}
		});
		// 设置popWindow的触摸监听，触摸时关闭popWindow窗口
		popupwinView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 弹窗正在显示时关闭弹窗
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
					// Setting the field to null makes the next menu button click build a new popup
					// instead of trying to dismiss this one.
					popupWindow = null;
				}
				return false;
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回按钮
		case R.id.back_btn:
			finish();
			break;
		// 分享按钮的点击事件
		case R.id.share: {
			// setDialog stores the dialog in the dialog field, and each share-option case below
			// uses that field to dismiss it.
			View shareView = setDialog(R.layout.share_product);
			// 分享到微信朋友圈
			share_timeline = (LinearLayout) shareView
					.findViewById(R.id.share_timeline);
			// 分享到QQ
			share_QQ = (LinearLayout) shareView.findViewById(R.id.share_QQ);
			// 分享到Qzone
			share_Qzone = (LinearLayout) shareView
					.findViewById(R.id.share_Qzone);
			// 新浪微博
			share_sina = (LinearLayout) shareView
					.findViewById(R.id.share_sina);
			// 分享到微信好友
			share_weixin = (LinearLayout) shareView
					.findViewById(R.id.share_weixin);

			share_timeline.setOnClickListener(this);
			share_QQ.setOnClickListener(this);
			share_Qzone.setOnClickListener(this);
			share_weixin.setOnClickListener(this);
			share_sina.setOnClickListener(this);
			break;
		}
		// 展现形式按钮点击事件
		case R.id.category_show_style:
			// 如果是ListView的样式，将其改变成GridView样式
			if (isLV) {
				search_result_lv.setVisibility(View.GONE);
				search_result_gv.setVisibility(View.VISIBLE);
				category_show_style
						.setImageResource(R.drawable.category_show_style_listbox);
				isLV = false;
			} else {
				// The list view, its adapter and its refresh listener are built only once, on the
				// first switch to the list style.
				if (isLvInit) {
					addSearchResultLvUpLoad();
					// 初始化listView界面
					listAdapter = new HomeSearchResultListAdapter(this,
							productList, category_id);
					search_lv = search_result_lv.getRefreshableView();
					search_lv.setAdapter(listAdapter);
					listAdapter.notifyDataSetChanged();
					isLvInit = false;
				}
				search_result_lv.setVisibility(View.VISIBLE);
				search_result_gv.setVisibility(View.GONE);
				// This notify runs on every switch to the list, because productList may have
				// changed while only the grid was notified.
				listAdapter.notifyDataSetChanged();
				category_show_style
						.setImageResource(R.drawable.category_show_style_listing);
				isLV = true;
			}
			break;
		// 分类的点击控件
		case R.id.search_result_category_btn: {
			// Each menu button toggles. If a popup is open it closes, otherwise this button's menu
			// is built and shown.
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			} else {
				List<String> type_name_list = filterOption.getSecondCatgoryNameList();
				// type is set before initmPopupWindowView because that method and its item clicks
				// read it.
				type = 1;
				initmPopupWindowView(type_name_list);
				// 显示在下方
				popupWindow.showAsDropDown(v, 0, 7);
			}
			break;
		}
		// 商家的点击控件
		case R.id.search_result_filter_btn: {
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			} else {
				List<String> web_name_list = filterOption.getWebsiteNameList();
				type = 2;
				initmPopupWindowView(web_name_list);
				popupWindow.showAsDropDown(v, 0, 7);
			}
			break;
		}
		// 排序的点击控件
		case R.id.search_result_sequence_btn: {
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			} else {
				// Sort positions 0 to 2 are sent as the option names "0", "1" and "2".
				List<String> price_sequence_list = new ArrayList<String>();
				price_sequence_list.add("综合排序");
				price_sequence_list.add("价格最低");
				price_sequence_list.add("价格最高");
				type = 0;
				initmPopupWindowView(price_sequence_list);
				popupWindow.showAsDropDown(v, 0, 7);
			}
			break;
		}
		case R.id.share_QQ: {
			// Each share option closes the dialog, records its target, and requests a share URL
			// built from productList and the "imageUrl" extra.
			dialog.dismiss();
			shareItem = SHARE_QQ;
			shareUtil = new ShareUtil();
			requestNetwork(shareUtil.getshareUrl(this, productList, getIntent().getStringExtra("imageUrl"))
								.build().toByteArray(), false, AppMessageId.AppSearchResultShareReqId_VALUE);
			break;
		}
		case R.id.share_weixin: {
			dialog.dismiss();
			shareItem = SHARE_WEI_XIN;
			shareUtil = new ShareUtil();
			requestNetwork(shareUtil.getshareUrl(this, productList, getIntent().getStringExtra("imageUrl"))
								.build().toByteArray(), false, AppMessageId.AppSearchResultShareReqId_VALUE);
			break;
		}
		case R.id.share_sina: {
			dialog.dismiss();
			shareItem = SHARE_SINA;
			shareUtil = new ShareUtil();
			requestNetwork(shareUtil.getshareUrl(this, productList, getIntent().getStringExtra("imageUrl"))
								.build().toByteArray(), false, AppMessageId.AppSearchResultShareReqId_VALUE);
			break;
		}
		case R.id.share_Qzone: {
			dialog.dismiss();
			shareItem = SHARE_Qzone;
			shareUtil = new ShareUtil();
			requestNetwork(shareUtil.getshareUrl(this, productList, getIntent().getStringExtra("imageUrl"))
								.build().toByteArray(), false, AppMessageId.AppSearchResultShareReqId_VALUE);
			break;
		}
		case R.id.share_timeline: {
			dialog.dismiss();
			shareItem = SHARE_TIME_LINE;
			shareUtil = new ShareUtil();
			requestNetwork(shareUtil.getshareUrl(this, productList, getIntent().getStringExtra("imageUrl"))
								.build().toByteArray(), false, AppMessageId.AppSearchResultShareReqId_VALUE);
			break;
		}
		}
	}
	
	/**
	 * 点击分享按钮弹出的dialog对话框
	 */
	public View setDialog(int id) {
		// Every call makes a new dialog and replaces the field, so the dialog field always refers
		// to the latest one.
		View layout = getLayoutInflater().inflate(id, null);
		dialog = new Dialog(this, R.style.myDialogTheme);
		// 设置点击外面退出dialog
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(layout);
		dialog.show();

		return layout;
	}
	

	private void addSearchResultLvUpLoad() {
		search_result_lv.setOnRefreshListener(new OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// A pull always appends, so isChange is cleared before any reply to the page
				// request arrives.
				isChange = false;
				if (!isEnd) {
					setUpLoadReq();
				} else {
					// The toast and completion run only while the view is refreshing, so the
					// end-of-results case still closes the pull indicator.
					if (search_result_lv.isRefreshing()) {
						Toast.makeText(HomeSearchResultActivity.this, "已查看全部结果", Toast.LENGTH_SHORT).show();
						// Posting defers onRefreshComplete until this listener has returned, and
						// runnable completes whichever view isLV marks as visible.
						handler.post(runnable);
					}
				}
			}
		});
	}
	
	private void addSearchResultGvUpLoad() {
		search_result_gv.setOnRefreshListener(new OnRefreshListener<GridView>() {

			@Override
			public void onRefresh(PullToRefreshBase<GridView> refreshView) {
				isChange = false;
				if (!isEnd) {
					setUpLoadReq();
				} else {
					if (search_result_gv.isRefreshing()) {
						Toast.makeText(HomeSearchResultActivity.this, "已查看全部结果", Toast.LENGTH_SHORT).show();
						handler.post(runnable);
					}
				}
			}
		});
	}

	/**
	 * 分页请求的结构
	 */
	private void setUpLoadReq() {
		AppSearchResultOnePageReq.Builder builder = AppSearchResultOnePageReq
				.newBuilder();
		// 筛选条件的设置
		switch (filterType) {
		case 0: {
			// 排序条件筛选
			builder.setFilterId(AppFilter.SortFilterId);
			break;
		}
		case 1: {
			// 分类条件筛选
			builder.setFilterId(AppFilter.CategoryFilterId);
			break;
		}
		case 2: {
			// 官网条件筛选
			builder.setFilterId(AppFilter.WebsiteFilterId);
			break;
		}
		default:
			break;
		}
		builder.setFilterOptionName(filterOptionName);
		// 用下一页号
		builder.setNextNum(page);// 下一页
		requestNetwork(builder.build().toByteArray(), false, AppMessageId.AppSearchResultOnePageReqId_VALUE);
	}
		
	/**
	 * 刷新一个view的按钮显示状态
	 */
	public void updateView(int itemIndex, boolean isVisible, boolean style) {
		// style 为true时为网格样式的view
		if (style) {
			// 获取当前显示的item的第一项
			int visiblePosition = search_gv.getFirstVisiblePosition();
			// 在从item第一项到最后一项的偏移量
			View v = search_gv.getChildAt(itemIndex - visiblePosition);
			// The child index is the item position minus the first visible position. For example,
			// item 12 with item 10 at the top gives child 2.
			HomeSearchResultGridAdapter.ViewHolder viewHolder = (HomeSearchResultGridAdapter.ViewHolder) v
					.getTag();
			// 若可见，设置按钮为不可见，反之
			if (viewHolder != null) {
				if (isVisible) {
					// The size is read while the description is still visible, so the category
					// view takes the same space before the description is hidden.
					int width = viewHolder.product_describe_ll.getMeasuredWidth();
					int height = viewHolder.product_describe_ll.getMeasuredHeight();
					LayoutParams params = new LayoutParams(width , height);
					params.addRule(RelativeLayout.BELOW, R.id.search_result_grid_iv);
					viewHolder.product_category_rl.setLayoutParams(params);
					viewHolder.product_category_rl.setVisibility(View.VISIBLE);
					viewHolder.product_describe_ll.setVisibility(View.GONE);
				} else {
					viewHolder.product_category_rl
							.setVisibility(View.GONE);
					viewHolder.product_describe_ll.setVisibility(View.VISIBLE);
				}
			}
		}// style 为false时为list样式的view
		else { 
			// 获取当前显示的item的第一项
			int visiblePosition = search_lv.getFirstVisiblePosition();
			// 在从item第一项到最后一项的偏移量
			View v = search_lv.getChildAt(itemIndex - visiblePosition + 1);
			// The list lookup adds one to that offset, so item 12 with item 10 at the top gives
			// child 3.
			HomeSearchResultListAdapter.ViewHolder viewHolder = (HomeSearchResultListAdapter.ViewHolder) v
					.getTag();
			// 若可见，设置按钮为不可见，反之
			if (viewHolder != null) {
				if (isVisible) {
					int width = viewHolder.search_result_describe_ll.getMeasuredWidth();
					int height = viewHolder.search_result_describe_ll.getMeasuredHeight();
					LayoutParams params = new LayoutParams(width , height);
					// In the list, the category view is aligned to the parent's right edge. In the
					// grid, it is placed below the image instead.
					params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					viewHolder.search_result_all_category_rl.setLayoutParams(params);
					viewHolder.search_result_all_category_rl.setVisibility(View.VISIBLE);
					viewHolder.search_result_describe_ll.setVisibility(View.GONE);
				} else {
					viewHolder.search_result_all_category_rl
							.setVisibility(View.GONE);
					viewHolder.search_result_describe_ll.setVisibility(View.VISIBLE);
				}
			}
		}
	}
	
}
