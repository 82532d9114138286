/*
 * Shows the home screen as a row of category tabs over a ViewPager, with one pull-to-refresh list
 * page for each stored category marked for the home page. Tapping a tab or swiping selects a page
 * and highlights its tab; a page not yet loaded gets a homepage page request. Pulling a list asks
 * for a reload or the next page. Requests and replies are matched through a queue of waiting pages
 * plus the endId, isReload and isUpload fields, which the refresh listener, setSelector, addView
 * and inflateContentViews all read and write. A click-result reply opens the search result screen.
 */
package com.fenletia.app.android.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.fenletia.app.android.MiaomiaoApplication;
import com.fenletia.app.android.R;
import com.fenletia.app.android.adapter.MyPagerViewAdapter;
import com.fenletia.app.android.network.ReqOperations;
import com.fenletia.app.android.utils.CategoryStorageManager;
import com.fenletia.app.android.utils.UserInfoStorageManager;
import com.fenletia.app.android.view.HostSerachHomeCategoryView;
import com.fenletia.app.bean.AppStartP;
import com.fenletia.app.bean.entity.AppCategoryP;
import com.fenletia.app.bean.entity.AppUpdateP;
import com.fenletia.app.bean.homepage.AppHomepageP;
import com.fenletia.app.bean.util.AppMessageP.AppMessageId;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 搜索主页面
 */
public class HostSearchHomeActivity extends BaseActivity implements View.OnClickListener{
	// 照片按钮,用户按钮,意见反馈按钮
	private ImageView photograph_btn, user_btn, opinionBtn; 
	private ViewPager viewPager;
	private LinearLayout linearLayout; 
	private HorizontalScrollView horizontalScrollView;
	private MyPagerViewAdapter myPagerViewAdapter;
	private ArrayList<View> pageViews;// 存放分类页面
	private ArrayList<TextView> textViews;// 存放分类显示的名称
	private ArrayList<ImageView> lines; //存放指示标记
	/**
	 * Width in pixels of each tab, a third of the display width so three tabs fit across; also the
	 * step used when scrolling the tab row after a swipe.
	 */
	private int width; 
	private static final String INIT_ID = "-1";
	/**
	 * Paging cursor for the next request; INIT_ID means start from the first page, so addView
	 * leaves the end id out. Being static, it is shared by every instance of this activity in the
	 * process.
	 */
	private static String endId = INIT_ID;
	/**
	 * Index into categoryList of the highlighted tab, or -1 before setSelector has chosen one;
	 * onResume uses it to restore the highlight.
	 */
	private int select_id = -1;// 选择中的分类主键号
	private List<AppCategoryP.Category> categoryList = new ArrayList<AppCategoryP.Category>(); // 分类集合
	/**
	 * The page setSelector last selected; addView queues this page, whichever list's pull caused
	 * the request.
	 */
	private HostSerachHomeCategoryView categoryElementView;
	/**
	 * Cleared when a click-result reply arrives; read and set from outside through isSearch and
	 * setSearch.
	 */
	private boolean isSearch = false; 
	/**
	 * Set by a tab tap so onPageSelected skips its own scroll of the tab row; cleared after every
	 * page change.
	 */
	private boolean isClick = false;
	/**
	 * This flag and isReload tell inflateContentViews how to apply 103 replies. isReload is cleared
	 * after one use, isUpload once no page waits for a reply.
	 */
	private boolean isUpload = false;
	private boolean isReload = false;
	/**
	 * Pages whose 103 request is unanswered, oldest first. Requests run one after another, so each
	 * reply is for the first page here.
	 */
	private LinkedList<HostSerachHomeCategoryView> loadingPages = new LinkedList<HostSerachHomeCategoryView>();
	/**
	 * Index of the page shown before the latest change, used to count how many tabs a swipe
	 * passed.
	 */
	private int oldId = 0;
	private ImageView teach_image;//用户第一次进的引导页
	/**
	 * Set from outside through setLinkId and setImageURL and passed on, with imageURL, to the
	 * search result screen.
	 */
	private int link_id;
	private String imageURL;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.host_search_home);
		// The launcher adds this extra only when its init reply held an update, so the upgrade
		// dialog opens over the home screen.
		if(getIntent().getSerializableExtra("appUpdate")!=null){
			update();
		}
		/**用户第一次进去的引导页**/
		if(UserInfoStorageManager.instance().getFirst(HostSearchHomeActivity.this)){
			teach_image = (ImageView)findViewById(R.id.teach_image);
			teach_image.setVisibility(View.VISIBLE);
			teach_image.setOnClickListener(this);
			UserInfoStorageManager.instance().saveFirst(HostSearchHomeActivity.this,false);
		}
		// Categories must be loaded first, since the title and the pages each make one view per
		// entry of categoryList.
		InitCategories();
		photograph_btn = (ImageView) findViewById(R.id.photograph_btn);
		user_btn = (ImageView) findViewById(R.id.user_btn);
		linearLayout = (LinearLayout) findViewById(R.id.ll_main);
		opinionBtn = (ImageView) findViewById(R.id.opinion);
		viewPager = (ViewPager) findViewById(R.id.pager);
		/**判断是否异常**/
		if(getIntent().getBooleanExtra("isServiceFalse", false)){
			viewPager.setBackgroundResource(R.drawable.service_error);
		}
		horizontalScrollView=(HorizontalScrollView) findViewById(R.id.horizontalScrollView);
		photograph_btn.setOnClickListener(this);
		user_btn.setOnClickListener(this);
		opinionBtn.setOnClickListener(this);
		// 初始化标题栏
		InItTitle();
		// 初始化视图
		InItView(); 
		// Highlights the first tab and requests that page's first content; with no categories the
		// loop inside does nothing.
		setSelector(0);
		viewPager.setAdapter(myPagerViewAdapter);
		viewPager.clearAnimation();
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int id) { 
				// A swipe moves the tab row itself by the old tab text's screen x minus width
				// times the pages crossed. With width 360, that text at x 720 and a move from page
				// 2 to 3, it scrolls 720 - 360 = 360 pixels.
				if(isClick == false){
					int[] theLocationOfTheScreen = new int[2];
					int num = Math.abs(oldId - id);//两次之间相差的页面数
					textViews.get(oldId).getLocationOnScreen(theLocationOfTheScreen);
					horizontalScrollView.smoothScrollBy(theLocationOfTheScreen[0] - width*num,0);
				}
				setSelector(id);
				oldId = id;
				isClick = false;
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}
	/** 初始化分类选项 **/
	private void InitCategories() {
		// The stored bytes are the launcher's whole init reply, whose categories field is itself a
		// serialized Categories message, so two parses are needed. On a parse error categoryList
		// stays empty and no tabs or pages are built.
		try {
			AppStartP.AppInitRep initResult_message = AppStartP.AppInitRep
					.parseFrom(CategoryStorageManager.instance()
					.getCategoriesBean(HostSearchHomeActivity.this));
			AppCategoryP.Categories categories = AppCategoryP.Categories.parseFrom(initResult_message.getCategories());
			categoryList = new ArrayList<AppCategoryP.Category>();
			for (int i = 0; i < categories.getCategoryCount(); i++) {
				if (categories.getCategory(i).getShowHomepage()) {
					categoryList.add(categories.getCategory(i));
				}
			}
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		}
	}
	/** 初始化view **/
	private void InItView() {
		pageViews = new ArrayList<View>();
		for (int i = 0; i < categoryList.size(); i++) {
			final int j = i;
			HostSerachHomeCategoryView view = new HostSerachHomeCategoryView(this);
			view.setMode(PullToRefreshBase.Mode.PULL_FROM_END);// 只可以上拉
			view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
				@Override
				public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
					// A header pull restarts from the first page and marks the reply as a reload;
					// a footer pull continues from page j's own end id and marks it as an append.
					if (pullToRefreshBase.isHeaderShown()) {
						endId = INIT_ID;
						isReload = true;
						addView(categoryList.get(j).getId());
					} else if (pullToRefreshBase.isFooterShown()) {
						HostSerachHomeCategoryView hostSerachHomeCategoryView = (HostSerachHomeCategoryView) pageViews.get(j);
						endId = hostSerachHomeCategoryView.getEndId();
						isUpload = true;
						addView(categoryList.get(j).getId());
					}
				}
			});
			pageViews.add(view);
		}
		// The adapter is built over pageViews, so pager positions match indexes into categoryList.
		myPagerViewAdapter = new MyPagerViewAdapter(pageViews);
	}
	/** 设置选择效果 **/
	@SuppressLint("ResourceAsColor")
	public void setSelector(int id) { 
		// Walks every tab so the chosen one is highlighted and the rest reset to white with their
		// line hidden; an id outside the range highlights none and leaves select_id unchanged.
		for (int i = 0; i < categoryList.size(); i++) {
			if (id == i) {
				select_id = id;
				textViews.get(i).setTextColor(getResources().getColor(R.color.home_pink));
				lines.get(i).setVisibility(View.VISIBLE);
				// Moving the pager fires onPageSelected when the page changes; the isClick flag
				// set by onClick stops that from scrolling the tab row.
				viewPager.setCurrentItem(i);
				oldId = i;
				// Later 103 requests are made for this page.
				categoryElementView = (HostSerachHomeCategoryView) pageViews.get(i);
				endId = categoryElementView.getEndId();
				// An end id of "-1" means this page has not loaded yet, so unless its request is
				// still waiting it is initialised and its first page requested. On later selections
				// the page keeps its content and no request is made.
				if (INIT_ID.equals(endId) && !loadingPages.contains(categoryElementView)) {
					categoryElementView.init(HostSearchHomeActivity.this,
							categoryList.get(i).getId());
					addView(categoryList.get(i).getId());
					// The first content of a newly selected page is applied through upLoad, so the
					// reply is flagged as an append.
					isUpload = true;
				}
			} else {
				textViews.get(i).setTextColor(Color.WHITE);
				lines.get(i).setVisibility(View.GONE);
			}
		}
	}
   /**初始化头部导航**/
	private void InItTitle() {
		textViews = new ArrayList<TextView>();
		lines = new ArrayList<ImageView>();
		// Integer division: a 1080-pixel display gives tabs of 360 pixels.
		width = getWindowManager().getDefaultDisplay().getWidth() / 3;
		for (int i = 0; i < categoryList.size(); i++) {
			View view = LayoutInflater.from(this).inflate(R.layout.home_navigation_category,null);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT);
			view.setLayoutParams(params);
			// The tab's view id is its category index, which onClick passes to setSelector when
			// the id matches none of the button ids.
			view.setId(i);
			view.setOnClickListener(this);
			TextView textView = (TextView) view.findViewById(R.id.navigation_category);
			textView.setText(categoryList.get(i).getName());
			textViews.add(textView);
			ImageView imageView = (ImageView) view.findViewById(R.id.navigation_line);
			lines.add(imageView);
			linearLayout.addView(view);
		}
	}
	/**为分类添加展示的view**/
	public void addView(int category_id) {
		// The request always carries the category id; the end id is added only when continuing
		// past content already loaded.
		AppHomepageP.AppHomepageOnePage110Req.Builder builder = AppHomepageP.AppHomepageOnePage110Req.newBuilder();
		builder.setCategoryId(category_id);
		if (!INIT_ID.equals(endId))
			builder.setEndId(endId);
		requestNetwork(builder.build().toByteArray(), false, AppMessageId.AppHomepageOnePage110ReqId_VALUE);
		// A request cancelled for want of a network gets no reply.
		if (!mDataRequestTask.isCancelled())
			loadingPages.add(categoryElementView);
	}
	@Override
	public void inflateContentViews(byte[] result_message, int message_id) {
		super.inflateContentViews(result_message, message_id);
		if (message_id == AppMessageId.AppHomepageOnePage110ReqId_VALUE) {
			// The reply is for the page that has waited longest; after an expired token it is the
			// replayed request's reply that answers it.
			HostSerachHomeCategoryView page = ReqOperations.TOKEN_EXPIRED.equals(new String(result_message))
					? null : loadingPages.poll();
			try {
				AppHomepageP.AppHomepageOnePage110Rep homepageRep = AppHomepageP.AppHomepageOnePage110Rep.parseFrom(result_message);
				// Both flags can be set for the same reply; reload runs first, replacing the
				// page's content for the category found from the page's position in pageViews.
				if(isReload){
					page.reLoad(homepageRep,categoryList.get(pageViews.indexOf(page)).getId());
					isReload = false;
				}
				if(isUpload){
					page.upLoad(homepageRep);
					isUpload = !loadingPages.isEmpty();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if(message_id == AppMessageId.AppHomePageClickResultReq_VALUE){
			// Cleared before parsing, so the flag is reset even when the reply cannot be read.
			isSearch = false;
			try {
				AppHomepageP.AppHomePageClickResultRep homeRep = AppHomepageP.AppHomePageClickResultRep.parseFrom(result_message);
				Intent intent = new Intent(HostSearchHomeActivity.this, HomeSearchResultActivity.class);
				intent.putExtra("searchRep",homeRep);
				// select_id must already point at a tab here; the result screen gets the selected
				// category's id with the values set through setLinkId and setImageURL.
				intent.putExtra("category_id", categoryList.get(select_id).getId());
				intent.putExtra("link_id", link_id);
				intent.putExtra("imageUrl", imageURL);
				startActivity(intent);
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}
		}
	}
	// 按钮点击
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.opinion){//意见反馈
			Intent intent = new Intent(HostSearchHomeActivity.this,OpinionFacebackActivity.class);
			startActivity(intent);
		}else if(v.getId() == R.id.photograph_btn){
			Intent intent = new Intent(HostSearchHomeActivity.this,GetImageActivity.class);
			startActivity(intent);
		}else if(v.getId() == R.id.user_btn){
			Intent intent = new Intent(HostSearchHomeActivity.this,UserHomeActivity.class);
			startActivity(intent);
		}else if(v.getId() == R.id.teach_image){
			teach_image.setVisibility(View.GONE);
		}else{
			// Any other view is a category tab, whose id is its index.
			isClick = true;
			setSelector(v.getId());
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reapplies the selected tab's highlight when the screen comes back into view.
		if(select_id != -1){
			textViews.get(select_id).setTextColor(getResources().getColor(R.color.home_pink));
			lines.get(select_id).setVisibility(View.VISIBLE);
		}
		// Shows the alternate feedback icon while the application-wide hasUnreadOpinion flag is set.
		if(MiaomiaoApplication.getInstance().hasUnreadOpinion){
			opinionBtn.setImageResource(R.drawable.face_back_btn_new);
		}else{
			opinionBtn.setImageResource(R.drawable.face_back_btn);
		}
	}
	/** 升级提示面板**/
	private void update() {
		// When hasNonsupport is set, closing the dialog by the back key or the later button also
		// closes this screen; the update button always opens the update screen with the download
		// url and closes this one.
		final AppUpdateP.UpdateReply appUpdate = (AppUpdateP.UpdateReply) getIntent().getSerializableExtra("appUpdate");
		View layout = getLayoutInflater().inflate(R.layout.update, null);
		final Dialog dialog = new Dialog(this, R.style.myDialogTheme);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(layout);
		dialog.show();
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (appUpdate.hasNonsupport()) {
						dialog.dismiss();
						HostSearchHomeActivity.this.finish();
					} else {
						dialog.dismiss();
					}
				}
				// Returning false leaves every key, back included, to the dialog's default
				// handling as well.
				return false;
			}
		});
		TextView update_content_tv = (TextView) layout.findViewById(R.id.update_content_tv);
		TextView later_update = (TextView) layout.findViewById(R.id.later_update_tv);
		TextView update = (TextView) layout.findViewById(R.id.update_tv);
		update_content_tv.setText(appUpdate.getUpdateTip());
		later_update.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (appUpdate.hasNonsupport()) {
					dialog.dismiss();
					HostSearchHomeActivity.this.finish();
				} else {
					dialog.dismiss();
				}
			}
		});
		update.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HostSearchHomeActivity.this,UpdateAppActivity.class);
				intent.putExtra("url", appUpdate.getUpdateUrl());
				startActivity(intent);
				dialog.dismiss();
				HostSearchHomeActivity.this.finish();
			}
		});
	}
	
	/**
	 * Accessors for the flag that the click-result reply clears.
	 */
	public boolean isSearch() {
		return isSearch;
	}
	public void setSearch(boolean isSearch) {
		this.isSearch = isSearch;
	}
	/**
	 * Values stored here are sent on to the search result screen when the click-result reply
	 * arrives.
	 */
	public void setLinkId(int link_id) {
		this.link_id = link_id;
	}
	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}
}
