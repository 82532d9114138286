/*
 * Shows product search results passed in through the launching intent, in a pull-to-refresh grid
 * that can be swapped for a list backed by the same product list. The first page comes from the
 * serialized search response in the intent extras. Later pages and filter changes are sent through
 * requestNetwork, and their responses arrive in inflateContentViews, which either appends to or
 * replaces productList and then records the next page number or sets isEnd. Three toolbar buttons
 * open a popup of sort, category or website options; a choice sets filterType and
 * filterOptionName, which setUpLoadReq reuses when the user pulls up for more. Sharing opens a
 * dialog, stores the chosen target in shareItem and requests a link, which the response handler
 * routes to the matching ShareUtil call.
 */
package com.fenletia.app.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenletia.app.android.R;
import com.fenletia.app.android.adapter.SearchResultGridAdapter;
import com.fenletia.app.android.adapter.SearchResultListAdapter;
import com.fenletia.app.android.adapter.SearchResultPopupWindowAdapter;
import com.fenletia.app.android.utils.ShareUtil;
import com.fenletia.app.bean.entity.AppFilterP;
import com.fenletia.app.bean.search.AppProductP;
import com.fenletia.app.bean.search.AppSearchP;
import com.fenletia.app.bean.user.AppUserShareP;
import com.fenletia.app.bean.util.AppMessageP.AppMessageId;

import java.util.ArrayList;
import java.util.List;

/**
 * @function: 搜索结果界面
 */
public class SearchResultActivity extends BaseActivity implements View.OnClickListener {

	private ImageView search_result_category_btn, // 全部分类按钮
			search_result_filter_btn, // 筛选按钮
			search_result_sequence_btn, // 价钱排序按钮
			category_show_style,// 显示方式按钮
			back_btn,// 返回按钮
			share;// 分享按钮
	/**
	 * Read from the "id" extra, defaulting to 0, and passed to both adapters.
	 */
	private int category_id; // 种类id
	/**
	 * The grid and list adapters are both built on this one list, so adding or clearing items here
	 * and notifying the visible adapter keeps both views in step.
	 */
	private List<AppProductP.Product> productList; // 商品信息集合
	private AppFilterP.FilterOption filterOption; // 商品筛选用于 筛选的字段集合
	private ListView search_lv; // 列表显示时的listView
	private GridView search_gv; // 网格显示时的gridView
	private SearchResultGridAdapter gridAdapter; // 网格显示时的 适配器
	private SearchResultListAdapter listAdapter; // 列表显示时的 适配器
	private PopupWindow popupWindow; // 弹出菜单
	private String filterOptionName; // 筛选所选择的指定内容
	/**
	 * The list adapter, search_lv and the list's refresh listener are only created on the first
	 * switch to list mode; until then listAdapter and search_lv are null.
	 */
	private boolean isLvInit = true; // 判断listView 是否初始化的标志
	/**
	 * True while the list is shown; it decides which view's refresh is completed and which adapter
	 * is notified.
	 */
	private boolean isLV = false;
	/**
	 * Next page number from the last response that carried one; setUpLoadReq sends it.
	 */
	private int page;
	/**
	 * True after a popup choice, so the next page response replaces productList; a pull-up sets it
	 * false so responses are appended.
	 */
	private boolean isChange = false;
	private int type = 0; // 筛选的类型 综合排序：0 分类：1 商家筛选：2
	/**
	 * Read by setUpLoadReq: 0 maps to SortFilterId, 1 to CategoryFilterId and 2 to
	 * WebsiteFilterId.
	 */
	private int filterType = 0; // 最后选定的筛选类型，翻页时沿用
	private PullToRefreshListView search_result_lv; // 列表显示布局
	private PullToRefreshGridView search_result_gv; // 网格显示布局
	private RelativeLayout head_bar;
	private boolean isEnd = false; // 判断是否到了最后一页的标志
	/**
	 * Row last tapped in any popup, handed to the popup adapter together with type.
	 */
	private int typeOldposition = -1; // 弹出菜单 listview 使用的 点击事件 item位置，默认-1
	/**
	 * Type of the popup whose row was last tapped; initmPopupWindowView passes true to the adapter
	 * only when it equals the type being opened.
	 */
	private int oldType; // 旧的筛选类型，和新的筛选类型比较 默认 0
	private Dialog dialog;
	/**
	 * The five share constants are the values stored in shareItem and matched in the share
	 * response switch.
	 */
	private final static int SHARE_WEI_XIN = 2; // 微信分享
	private final static int SHARE_TIME_LINE = 3;// 微信朋友圈分享
	private final static int SHARE_Qzone = 1; // Qzone分享
	private final static int SHARE_QQ = 0; // QQ分享
	private final static int SHARE_SINA = 4; // 新浪分享
	private LinearLayout share_QQ, // QQ
			share_Qzone, // Qzone
			share_weixin, // 微信
			share_timeline, // 微信朋友圈
			share_sina; // 新浪微博
	/**
	 * Set by the share dialog click before the link request and read when the response arrives, so
	 * it must stay unchanged in between.
	 */
	private int shareItem; // 记录 分享的是哪一项
	private ShareUtil shareUtil; // 分享工具类
	private Handler handler = new Handler();
	// 设置下拉刷新延时
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (isLV) {
				// 设置listView 下拉刷新完成
				search_result_lv.onRefreshComplete();

			} else {
				// 设置 网格视图下拉刷新完成
				search_result_gv.onRefreshComplete();
			}

		}
	};

	/**
	 * setContentView must run before findViewById, and initView uses the views found there.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_result);
		/**
		 * 实例化 控件
		 */
		findViewById();
		/**
		 * 初始化 界面
		 */
		initView();
	}

	/**
	 * 实例化 控件
	 */
	public void findViewById() {
		// This no-argument method only overloads Activity.findViewById(int); each lookup below
		// calls the platform version.
		head_bar = (RelativeLayout) findViewById(R.id.head_bar);
		search_result_category_btn = (ImageView) findViewById(R.id.search_result_category_btn);
		search_result_filter_btn = (ImageView) findViewById(R.id.search_result_filter_btn);
		search_result_sequence_btn = (ImageView) findViewById(R.id.search_result_sequence_btn);
		category_show_style = (ImageView) findViewById(R.id.category_show_style);
		back_btn = (ImageView) findViewById(R.id.back_btn);
		share = (ImageView) findViewById(R.id.share);
		search_result_gv = (PullToRefreshGridView) findViewById(R.id.search_result_gv);
		search_result_lv = (PullToRefreshListView) findViewById(R.id.search_result_lv);
		// PULL_FROM_END means only pulling up past the last item triggers a refresh, which is used
		// here to load the next page.
		search_result_gv.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		search_result_lv.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		// The grid is the default view, matching isLV starting false.
		search_result_lv.setVisibility(View.GONE);
		/**
		 * 设置 点击事件
		 */
		search_result_category_btn.setOnClickListener(this);
		search_result_filter_btn.setOnClickListener(this);
		search_result_sequence_btn.setOnClickListener(this);
		category_show_style.setOnClickListener(this);
		back_btn.setOnClickListener(this);
		share.setOnClickListener(this);
	}

	/**
	 * 初始化 界面
	 */
	public void initView() {
		// Initial state comes entirely from the extras; "searchRep" must hold the search response,
		// since it is dereferenced just below.
		category_id = getIntent().getIntExtra("id", 0);
		head_bar.setBackgroundResource(R.drawable.head_bar_toiletry);
		AppSearchP.AppSearchUrlRep searchResult_message = (AppSearchP.AppSearchUrlRep) getIntent()
				.getSerializableExtra("searchRep");
		filterOption = searchResult_message.getFilterOption();
		List<ByteString> byteList = searchResult_message.getProductList();
		productList = new ArrayList<AppProductP.Product>();
		// Each product arrives as serialized bytes; an entry that fails to parse is printed and
		// skipped, so productList can be shorter than byteList.
		for (int i = 0; i < byteList.size(); i++) {

			try {
				AppProductP.Product product = AppProductP.Product
						.parseFrom(byteList.get(i));
				productList.add(product);
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}

		}
		// Only the grid gets its refresh listener here; the list gets its listener on the first
		// switch to list mode.
		addSearchResultGvUpLoad();
		// 初始化适配器
		gridAdapter = new SearchResultGridAdapter(this, productList, category_id);
		// 初始化 筛选内容
		filterOptionName = "0";
		if (searchResult_message != null) {
			// A response without a next number is the last page; isEnd then stops pull-ups from
			// sending requests.
			if (searchResult_message.hasNextNum()) {
				page = searchResult_message.getNextNum();
			} else {
				isEnd = true;
			}
		}
		// 设置显示网格视图的适配器
		search_gv = search_result_gv.getRefreshableView();
		search_gv.setAdapter(gridAdapter);

	}

	/*
	 * @see com.fenletia.app.android.activity.BaseActivity#inflateContentViews(byte[],
	 * int)
	 */
	@Override
	public void inflateContentViews(byte[] result_message, int message_id) {
		super.inflateContentViews(result_message, message_id);
		// Called with the raw response bytes and the id of the request they answer; only the page
		// and share ids are handled.
		switch (message_id) {
		// 搜索结果单页数据
		case AppMessageId.AppSearchResultOnePageReqId_VALUE: {
			try {
				// 获取点击筛选条件后 带回来的数据
				AppSearchP.AppSearchResultOnePageRep resultOnePageRep_message = AppSearchP.AppSearchResultOnePageRep
						.parseFrom(result_message);
				// After a filter change the old results are dropped; for a plain pull-up the new
				// page is appended.
				if (isChange) {
					productList.clear();
				}
				List<ByteString> byteList = resultOnePageRep_message
						.getProductList();
				// A parse failure on any product jumps to the empty catch, skipping the rest of
				// this case, including the page update and refresh completion.
				for (int i = 0; i < byteList.size(); i++) {
					AppProductP.Product product = AppProductP.Product.parseFrom(byteList.get(i));
					productList.add(product);
				}
				// For example, a response carrying next number 3 makes the next pull-up request
				// page 3; without one, isEnd is set.
				if (resultOnePageRep_message.hasNextNum()) {
					page = resultOnePageRep_message.getNextNum();
				} else {
					isEnd = true;
				}
				// Only the visible adapter is notified; the hidden one is notified when the user
				// switches to it. listAdapter is non-null here because isLV only becomes true
				// after it is created.
				if (isLV) {
					// 设置listView 下拉刷新完成
					search_result_lv.onRefreshComplete();
					// 刷新 适配器
					listAdapter.notifyDataSetChanged();
				} else {
					// 设置 网格视图下拉刷新完成
					search_result_gv.onRefreshComplete();

					gridAdapter.notifyDataSetChanged();
				}

			} catch (Exception e) {

			}
			break;
		}
		// 分享链接
		case AppMessageId.AppSearchResultShareReqId_VALUE:

			try {
				AppUserShareP.AppSearchResultShareRep shareRep = AppUserShareP.AppSearchResultShareRep
						.parseFrom(result_message);
				// The share link comes from the response and the title and summary from resources.
				// QQ, Qzone and Sina also get the "imageUrl" extra, while both WeChat calls pass
				// null in that slot. shareUtil was created in onClick when the target was picked.
				switch (shareItem) {
				case SHARE_QQ:
					shareUtil.shareQQ(
							this,
							getResources().getString(
									R.string.share_search_title),
							getResources().getString(
									R.string.share_search_summary),
							shareRep.getShareUrl(),
							getIntent().getStringExtra("imageUrl"));
					break;
				case SHARE_Qzone:
					shareUtil.shareQzone(
							this,
							getResources().getString(
									R.string.share_search_title),
							getResources().getString(
									R.string.share_search_summary),
							shareRep.getShareUrl(),
							getIntent().getStringExtra("imageUrl"));
					break;
				case SHARE_WEI_XIN:
					shareUtil.shareWeiXin(
							this,
							shareRep.getShareUrl(),
							null,
							getResources().getString(
									R.string.share_search_title),
							getResources().getString(
									R.string.share_search_summary));
					break;
				case SHARE_TIME_LINE:
					shareUtil.shareTimeline(
							this,
							shareRep.getShareUrl(),
							null,
							getResources().getString(
									R.string.share_search_title),
							getResources().getString(
									R.string.share_search_summary));
					break;
				case SHARE_SINA:
					shareUtil.shareSina(
							this,
							shareRep.getShareUrl(),
							getIntent().getStringExtra("imageUrl"),
							getResources().getString(
									R.string.share_search_title),
							getResources().getString(
									R.string.share_search_summary));
					break;
				default:
					break;
				}

			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}

			break;

		default:
			break;
		}

	}

	/**
	 * @function: 初始弹出菜单的 view
	 * @param classes_list
	 */
	public void initmPopupWindowView(List<String> classes_list) {
		// A new popup and adapter are built on every open and replace the popupWindow field.
		View popupwinView = getLayoutInflater().inflate(
				R.layout.search_result_popupwin, null, false);
		// 创建一个PopuWidow对象
		popupWindow = new PopupWindow(popupwinView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable, outside-touchable and a background drawable together let a touch outside the
		// window dismiss it.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// 加载泡泡区域的listview适配器
		SearchResultPopupWindowAdapter searchResultPopupWindowAdapter;
		// The last adapter argument is true only when this popup is the same kind as the one last
		// chosen from; typeOldposition is passed either way.
		if (oldType != type) {
			searchResultPopupWindowAdapter = new SearchResultPopupWindowAdapter(
					this, classes_list, type, typeOldposition, false);
		}else{
			searchResultPopupWindowAdapter = new SearchResultPopupWindowAdapter(
					this, classes_list, type, typeOldposition, true);
		}

		ListView popupwindow_listView = (ListView) popupwinView
				.findViewById(R.id.search_result_popupwin_list);
		// 去点击后的默认颜色
		popupwindow_listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		popupwindow_listView.setAdapter(searchResultPopupWindowAdapter);
		popupwindow_listView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// 获取筛选完的信息集合
						AppSearchP.AppSearchResultOnePageReq.Builder builder = AppSearchP.AppSearchResultOnePageReq
								.newBuilder();
						// oldType is recorded before a row-0 reset below changes type, so after
						// resetting from the website popup, oldType stays 2 while type becomes 0.
						typeOldposition = position;
						oldType = type;
						// Sort rows send their own index as the option name ("0", "1" or "2"). In
						// the category and website popups, row 0 resets to sort option "0" and any
						// other row maps to classes_list at position minus one; for example, names
						// ["A","B"] with position 2 sends "B".
						if (type == 0) {
							builder.setFilterId(AppFilterP.AppFilter.SortFilterId);
							builder.setFilterOptionName(position + "");
							filterOptionName = position + "";
						} else if (type == 2) {
							if (position != 0) {
								builder.setFilterId(AppFilterP.AppFilter.WebsiteFilterId);
								builder.setFilterOptionName(classes_list
										.get(position - 1));
								filterOptionName = classes_list.get(position - 1);
							} else {
								// 设置 筛选条件 为综合排序
								type = 0;
								builder.setFilterId(AppFilterP.AppFilter.SortFilterId);
								builder.setFilterOptionName(position + "");
								filterOptionName = position + "";
							}

						} else {
							if (position != 0) {
								builder.setFilterId(AppFilterP.AppFilter.CategoryFilterId);
								builder.setFilterOptionName(classes_list
										.get(position - 1));
								filterOptionName = classes_list.get(position - 1);
							} else {
								// 设置 筛选条件 为综合排序
								type = 0;
								builder.setFilterId(AppFilterP.AppFilter.SortFilterId);
								builder.setFilterOptionName(position + "");
								filterOptionName = position + "";
							}

						}
						// filterType and filterOptionName together hold the active filter, so
						// later pull-ups page through the same results.
						filterType = type;
						requestNetwork(builder.build().toByteArray(), true,
								AppMessageId.AppSearchResultOnePageReqId_VALUE);
						// The response for this request replaces productList, and isEnd is cleared
						// because the new filter starts its own paging.
						isChange = true;
						isEnd = false;
						popupWindow.dismiss();
					}
				});
		// Any touch on the popup's root view dismisses it and clears the field, so the next button
		// press builds a fresh one; returning false lets the touch carry on.
		popupwinView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
					popupWindow = null;
				}
				return false;
			}
		});
	}

	/*
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 点击筛选按钮 (商家筛选)
		case R.id.search_result_filter_btn:
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			} else {
				List<String> web_name_list = filterOption.getWebsiteNameList();
				type = 2;
				initmPopupWindowView(web_name_list);
				popupWindow.showAsDropDown(v, 0, 7);
			}
			break;
		// Each share row follows the same steps: close the dialog, remember the target and request
		// a link built from productList and the "imageUrl" extra; the target is used when the
		// response reaches inflateContentViews.
		case R.id.share_QQ:
			dialog.dismiss();
			shareItem = SHARE_QQ;
			shareUtil = new ShareUtil();
			/**
			 * 请求网络，服务器返回分享的链接
			 */
			requestNetwork(shareUtil
					.getshareUrl(this, productList,
							getIntent().getStringExtra("imageUrl")).build()
					.toByteArray(), false,
					AppMessageId.AppSearchResultShareReqId_VALUE);
			break;
		case R.id.share_weixin:
			dialog.dismiss();
			shareItem = SHARE_WEI_XIN;
			shareUtil = new ShareUtil();
			/**
			 * 请求网络，服务器返回分享的链接
			 */
			requestNetwork(shareUtil
					.getshareUrl(this, productList,
							getIntent().getStringExtra("imageUrl")).build()
					.toByteArray(), false,
					AppMessageId.AppSearchResultShareReqId_VALUE);
			break;
		case R.id.share_sina:
			dialog.dismiss();
			shareItem = SHARE_SINA;
			shareUtil = new ShareUtil();
			/**
			 * 请求网络，服务器返回分享的链接
			 */
			requestNetwork(shareUtil
					.getshareUrl(this, productList,
							getIntent().getStringExtra("imageUrl")).build()
					.toByteArray(), false,
					AppMessageId.AppSearchResultShareReqId_VALUE);
			break;
		case R.id.share_Qzone:
			dialog.dismiss();
			shareItem = SHARE_Qzone;
			shareUtil = new ShareUtil();
			/**
			 * 请求网络，服务器返回分享的链接
			 */
			requestNetwork(shareUtil
					.getshareUrl(this, productList,
							getIntent().getStringExtra("imageUrl")).build()
					.toByteArray(), false,
					AppMessageId.AppSearchResultShareReqId_VALUE);
			break;
		case R.id.share_timeline:
			dialog.dismiss();
			shareItem = SHARE_TIME_LINE;
			shareUtil = new ShareUtil();
			/**
			 * 请求网络，服务器返回分享的链接
			 */
			requestNetwork(shareUtil
					.getshareUrl(this, productList,
							getIntent().getStringExtra("imageUrl")).build()
					.toByteArray(), false,
					AppMessageId.AppSearchResultShareReqId_VALUE);
			break;
		// 点击筛选按钮 (分类筛选)
		case R.id.search_result_category_btn:
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			} else {
				List<String> type_name_list = filterOption.getSecondCatgoryNameList();
				type = 1;
				initmPopupWindowView(type_name_list);
				popupWindow.showAsDropDown(v, 0, 7);
			}
			break;
		// 点击筛选按钮 (价格排序)
		case R.id.search_result_sequence_btn:
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			} else {
				// Fixed three sort options, whose row indexes become the option names sent to the
				// server.
				List<String> price_sequence_list = new ArrayList<String>();
				price_sequence_list.add("综合排序");
				price_sequence_list.add("价格最低");
				price_sequence_list.add("价格最高");
				type = 0;
				initmPopupWindowView(price_sequence_list);
				popupWindow.showAsDropDown(v, 0, 7);
			}
			break;
		// 点击 切换布局 按钮
		case R.id.category_show_style:
			// Switching views only changes visibility and the icon; the product list and paging
			// state are shared by both views.
			if (isLV) {
				search_result_lv.setVisibility(View.GONE);
				search_result_gv.setVisibility(View.VISIBLE);
				category_show_style
						.setImageResource(R.drawable.category_show_style_listbox);
				isLV = false;
			} else {
				// On the first switch the list adapter is built on the same productList, so it
				// already holds every page loaded in grid mode.
				if (isLvInit) {
					addSearchResultLvUpLoad();
					listAdapter = new SearchResultListAdapter(this, productList,
							category_id);
					// 设置显示列表视图的适配器
					search_lv = search_result_lv.getRefreshableView();
					search_lv.setAdapter(listAdapter);
					listAdapter.notifyDataSetChanged();
					isLvInit = false;
				}
				search_result_lv.setVisibility(View.VISIBLE);
				search_result_gv.setVisibility(View.GONE);
				listAdapter.notifyDataSetChanged();
				category_show_style
						.setImageResource(R.drawable.category_show_style_listing);
				isLV = true;

			}
			break;
		// 返回搜索主页
		case R.id.back_btn:
			// Opens the search home screen without calling finish, so this activity stays on the
			// back stack.
			Intent intent = new Intent(this, HostSearchHomeActivity.class);
			startActivity(intent);
			break;
		// 点击分享
		case R.id.share:
			// The share rows report to this activity's onClick, which handles them by id alongside
			// the toolbar buttons.
			View shareView = setDialog(R.layout.share_product);
			share_timeline = (LinearLayout) shareView
					.findViewById(R.id.share_timeline);
			share_QQ = (LinearLayout) shareView.findViewById(R.id.share_QQ);
			share_Qzone = (LinearLayout) shareView
					.findViewById(R.id.share_Qzone);
			share_sina = (LinearLayout) shareView.findViewById(R.id.share_sina);
			share_weixin = (LinearLayout) shareView
					.findViewById(R.id.share_weixin);
			share_timeline.setOnClickListener(this);
			share_QQ.setOnClickListener(this);
			share_Qzone.setOnClickListener(this);
			share_weixin.setOnClickListener(this);
			share_sina.setOnClickListener(this);
			break;
		default:
			break;
		}
	}

	/**
	 * 设置弹出的dialog
	 * 
	 * @param id
	 *            layout
	 * @return view
	 */
	public View setDialog(int id) {
		// Replaces the dialog field on each call; the share handlers dismiss whichever dialog was
		// created last.
		View layout = getLayoutInflater().inflate(id, null);
		dialog = new Dialog(this, R.style.myDialogTheme);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(layout);
		dialog.show();
		return layout;
	}

	/**
	 * 为listView 添加上拉刷新方法
	 */
	private void addSearchResultLvUpLoad() {
		// 添加 上拉刷新事件
		search_result_lv
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

					@Override
					public void onRefresh(PullToRefreshBase<ListView> refreshView) {
						// A pull-up always appends. At the end of the results, nothing is
						// requested and the indicator is stopped through the posted runnable, but
						// only if a refresh is in progress.
						isChange = false;
						if (!isEnd) {
							setUpLoadReq();
						} else {
							if (search_result_lv.isRefreshing()) {
								Toast.makeText(SearchResultActivity.this,
										"已查看全部结果", Toast.LENGTH_SHORT).show();
								handler.post(runnable);
							}
						}
					}
				});

	}

	/**
	 * 为GridView 添加上拉刷新方法
	 */
	private void addSearchResultGvUpLoad() {
		// 添加 上拉刷新事件
		search_result_gv
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {

					@Override
					public void onRefresh(PullToRefreshBase<GridView> refreshView) {
						// Same behaviour as the list listener, applied to the grid view.
						isChange = false;
						if (!isEnd) {
							setUpLoadReq();
						} else {
							if (search_result_gv.isRefreshing()) {
								Toast.makeText(SearchResultActivity.this,
										"已查看全部结果", Toast.LENGTH_SHORT).show();
								handler.post(runnable);
							}
						}
					}
				});

	}

	/**
	 * @function: 按当前筛选条件请求下一页数据
	 */
	private void setUpLoadReq() {
		// Rebuilds the request from the stored filter. For example, after choosing website "X",
		// filterType 2 sends WebsiteFilterId with "X" and the saved page number.
		AppSearchP.AppSearchResultOnePageReq.Builder builder = AppSearchP.AppSearchResultOnePageReq.newBuilder();
		switch (filterType) {
		// 设置 筛选条件 为综合排序
		case 0:
			builder.setFilterId(AppFilterP.AppFilter.SortFilterId);
			break;
		// 设置 筛选条件 为种类排序
		case 1:
			builder.setFilterId(AppFilterP.AppFilter.CategoryFilterId);
			break;
		// 设置 筛选条件 为网站排序
		case 2:
			builder.setFilterId(AppFilterP.AppFilter.WebsiteFilterId);
			break;
		default:
			break;
		}
		builder.setFilterOptionName(filterOptionName);
		// 设置请求的 页数
		builder.setNextNum(page);
		requestNetwork(builder.build().toByteArray(), false,
				AppMessageId.AppSearchResultOnePageReqId_VALUE);
	}

	/**
	 * @function:实现 listview 和网格view 更新部分收藏显示框
	 * @param itemIndex
	 *            item位置
	 * @param isVisible
	 *            是否可见
	 * @param style
	 *            网格还是列表
	 * @return void
	 */
	public void updateView(int itemIndex, boolean isVisible, boolean style) {
		// style true targets the grid and false the list. getChildAt indexes on-screen children,
		// so the first visible position is subtracted; for item 12 with the first visible at 10,
		// the grid uses child 2 and the list child 3, because the list adds one more. The item
		// must be on screen, since the child view is dereferenced.
		if (style) {
			// 获取网格视图中 第一个可见 item的position
			int visiblePosition = search_gv.getFirstVisiblePosition();

			View v = search_gv.getChildAt(itemIndex - visiblePosition);
			SearchResultGridAdapter.ViewHolder viewHolder = (SearchResultGridAdapter.ViewHolder) v.getTag();
			if (viewHolder != null) {

				if (isVisible) {
					// The overlay takes the measured size of the description block it replaces, so
					// the cell keeps its size when they swap.
					int width = viewHolder.product_describe_ll.getMeasuredWidth();
					int height = viewHolder.product_describe_ll.getMeasuredHeight();
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							width, height);
					params.addRule(RelativeLayout.BELOW,
							R.id.search_result_grid_iv);
					viewHolder.product_category_rl.setLayoutParams(params);
					viewHolder.product_category_rl.setVisibility(View.VISIBLE);
					viewHolder.product_describe_ll.setVisibility(View.GONE);
				} else {
					viewHolder.product_category_rl.setVisibility(View.GONE);
					viewHolder.product_describe_ll.setVisibility(View.VISIBLE);
				}
			}
		} else {
			// 获取列表视图中 第一个可见 item的position
			int visiblePosition = search_lv.getFirstVisiblePosition();
			View v = search_lv.getChildAt(itemIndex - visiblePosition + 1);
			SearchResultListAdapter.ViewHolder viewHolder = (SearchResultListAdapter.ViewHolder) v
					.getTag();
			if (viewHolder != null) {
				if (isVisible) {
					int width = viewHolder.search_result_describe_ll
							.getMeasuredWidth();
					int height = viewHolder.search_result_describe_ll
							.getMeasuredHeight();
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							width, height);
					// In the list row the overlay is pinned to the right edge, where it replaces
					// the description block.
					params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					viewHolder.search_result_all_category_rl
							.setLayoutParams(params);
					viewHolder.search_result_all_category_rl
							.setVisibility(View.VISIBLE);
					viewHolder.search_result_describe_ll.setVisibility(View.GONE);
				} else {
					viewHolder.search_result_all_category_rl
							.setVisibility(View.GONE);
					viewHolder.search_result_describe_ll.setVisibility(View.VISIBLE);
				}
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key also opens the search home screen, then super handles the key as usual.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			Intent intent = new Intent(this, HostSearchHomeActivity.class);
			startActivity(intent);
		}
		return super.onKeyDown(keyCode, event);
	}

}
