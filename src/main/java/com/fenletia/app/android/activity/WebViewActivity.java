/*
 * Shows web content in an embedded WebView and lets the user share it or save it as a favorite.
 * The content comes from intent extras that invokeStartActivity packs and onCreate reads:
 * load_type picks whether the data extra is loaded as a URL (types 1 and 2) or as inline HTML
 * (type 3). initWebView must run before the load, because it binds mWebView and installs the
 * clients; the page client slides a loading bar in and out around page loads, but only for the URL
 * type. The share handlers store a dialog in a field that onClick later dismisses. The favorite
 * handler sends a protobuf request whose reply comes back through inflateContentViews under the
 * same message id.
 */
package com.fenletia.app.android.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.fenletia.app.android.R;
import com.fenletia.app.android.network.ReqOperations;
import com.fenletia.app.android.utils.ShareUtil;
import com.fenletia.app.bean.user.AppUserFavoriteP;
import com.fenletia.app.bean.util.AppMessageP.AppMessageId;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * 加载的页面类型：网页地址
	 */
	public static final int LOAD_TYPE_URL = 1;
	/**
	 * 加载的页面类型：本地HTML
	 */
	public static final int LOAD_TYPE_NATIVE = 2;
	/**
	 * 加载的页面类型：HTML字符串
	 */
	public static final int LOAD_TYPE_HTML_STRING = 3;

	private WebView mWebView;
	/**
	 * Starts as the URL type, but onCreate overwrites it with the extra, or -1 when the extra is
	 * missing; the page-load callbacks read it to decide whether to animate the loading bar.
	 */
	public int currentLoadType = LOAD_TYPE_URL;
	/**
	 * Holds either a URL or an HTML string, depending on the load type; the share handlers also
	 * pass it on as the link to share.
	 */
	private String data;
	private String imageUrl;
	private LinearLayout llLoading = null;
	private TranslateAnimation animationTranslateInto = null;
	private TranslateAnimation animationTranslateOutof = null;
	/**
	 * Stops loadingViewInto from restarting the slide-in when onPageStarted fires again before the
	 * page finishes; loadingViewOutof clears it.
	 */
	private boolean hasLoadingView = false;
	/**
	 * Duration in milliseconds, shared by both the slide-in and the slide-out animations.
	 */
	private final long loadingViewAnimDurationTime = 240;
	/**
	 * -1 means there is no id; addFavoriteClick leaves the field unset in that case.
	 */
	private int imageLinkId;
	private IWXAPI api;

	private LinearLayout share_timeline;
	private LinearLayout share_QQ;
	private LinearLayout share_Qzone;
	private LinearLayout share_weixin;
	private LinearLayout share_sina;
	/**
	 * Set by setDialog each time the share dialog opens; onClick dismisses it, so share clicks
	 * depend on addShareClick having run first.
	 */
	private Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.webview_page);

		Intent intent = getIntent();

		String title = intent.getStringExtra("title");
		

		// 设置标题栏的颜色
		setTitleColor();

		if (!TextUtils.isEmpty(title))
			((TextView) findViewById(R.id.tv_title)).setText(title);

		initWebView();
		
		// A missing extra gives -1, which sends control to the else branch and its error toast.
		currentLoadType = intent.getIntExtra("load_type", -1);
		data = intent.getStringExtra("data");
		imageLinkId = intent.getIntExtra("image_link_id", -1);
		imageUrl = intent.getStringExtra("image_url");

		// A load type other than 1, 2 or 3 matches no case, so nothing is loaded and no toast is
		// shown.
		if (currentLoadType != -1 && !TextUtils.isEmpty(data)) {
			switch (currentLoadType) {
			case LOAD_TYPE_URL:
				mWebView.loadUrl(data);
				break;
			// Loads exactly like the URL type; the only difference is that the page callbacks skip
			// the loading animation for this type.
			case LOAD_TYPE_NATIVE:
				mWebView.loadUrl(data);
				break;
			case LOAD_TYPE_HTML_STRING:
				mWebView.loadData(data, "text/html", "utf-8");
				break;
			}
		} else {
			Toast.makeText(this, "加载类型错误或没有加载数据！", Toast.LENGTH_SHORT).show();
		}
	}

	private void setTitleColor() {
		RelativeLayout head_bar = (RelativeLayout)findViewById(R.id.head_bar);
		
		head_bar.setBackgroundResource(R.drawable.head_bar_toiletry);
	}

	/**
	 * 初始化WebView设置
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		mWebView = (WebView) findViewById(R.id.wv);
		llLoading = (LinearLayout) findViewById(R.id.ll_loading);
		// 启用javascript
		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);

		settings.setPluginsEnabled(true);
		settings.setAppCacheEnabled(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setDatabaseEnabled(true);

		mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		settings.setBuiltInZoomControls(true);

		mWebView.getSettings().setDomStorageEnabled(true);
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.getSettings().setLoadWithOverviewMode(true);
		mWebView.getSettings().setSupportZoom(true);
		// A 1 percent scale asks for the smallest zoom the WebView allows, so with the wide
		// viewport and overview mode set above, the page opens fitted to the screen width.
		mWebView.setInitialScale(1);

		// 网页中的确认框用原生对话框显示
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsConfirm(WebView view, String url,
					String message, final JsResult result) {

				// Returning true tells the WebView that the app handles the confirm box. The
				// pending JsResult must then be confirmed or cancelled, so each way out of the
				// dialog calls one of them.
				new AlertDialog.Builder(WebViewActivity.this)
						.setTitle("温馨提示").setMessage(message)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int which) {
										result.confirm();
									}
								})
						.setNegativeButton("取消", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										result.cancel();
									}
								})
						.setOnCancelListener(new DialogInterface.OnCancelListener() {
							
							// Covers dismissing the dialog without pressing either button, for
							// example with the back key, which also resolves the result as
							// cancelled.
							@Override
							public void onCancel(DialogInterface dialog) {
								result.cancel();	
							}
						}).create().show();

				return true;
			}
		});

		mWebView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// Only pages loaded by URL show the loading bar; local pages and HTML strings load
				// without it.
				if (currentLoadType == LOAD_TYPE_URL) {
					loadingViewInto();
				}
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if (currentLoadType == LOAD_TYPE_URL) {
					loadingViewOutof();
				}
			}

		});

	}

	/**
	 * Makes the bar visible and slides it up from one bar-height below into place (height 48 gives
	 * a move from y 48 to 0). The animation is built only after the bar has a measured non-zero
	 * height; before that the bar just appears, and a later call tries again.
	 */
	private void loadingViewInto() {
		if (!hasLoadingView) {
			hasLoadingView = true;
			if (llLoading.getVisibility() != View.VISIBLE) {
				llLoading.setVisibility(View.VISIBLE);
			}
			if (null == animationTranslateInto
					&& llLoading.getHeight() != 0) {
				animationTranslateInto = new TranslateAnimation(0f, 0f,
						llLoading.getHeight(), 0f);
			}
			if (null != animationTranslateInto) {
				animationTranslateInto.setDuration(loadingViewAnimDurationTime);
				llLoading.startAnimation(animationTranslateInto);
			}
		}
	}

	/**
	 * Slides the bar down by its own height. fillAfter keeps it at the end position, so it stays
	 * out of sight even though its visibility is still VISIBLE. The animation is built lazily in
	 * the same way as the slide-in.
	 */
	private void loadingViewOutof() {
		hasLoadingView = false;
		if (animationTranslateOutof == null
				&& llLoading.getHeight() != 0) {
			animationTranslateOutof = new TranslateAnimation(0f, 0f, 0f,
					llLoading.getHeight());
		}
		if (null != animationTranslateOutof) {
			animationTranslateOutof.setDuration(loadingViewAnimDurationTime);
			animationTranslateOutof.setFillAfter(true);
			llLoading.startAnimation(animationTranslateOutof);
		}
	}

	/**
	 * Each extra key here must match the key that onCreate reads, because a mismatch makes the
	 * value fall back to its default (-1 or null).
	 */
	public static void invokeStartActivity(BaseActivity activity, String title,
			int load_type, String data, int imageLinkId, String image_url, int category) {

		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("load_type", load_type);
		intent.putExtra("data", data);
		intent.putExtra("title", title);
		intent.putExtra("image_link_id", imageLinkId);
		intent.putExtra("image_url", image_url);
		intent.putExtra("category", category);
		activity.startActivity(intent);
	}

	
	/**
	 * Closes the activity at once, even when the WebView has history, unlike the back key.
	 */
	public void backOnclick(View view){
		finish();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// 回退
		if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/*
	 * 分享链接
	 */
	public void addShareClick(View view){
		
		// setDialog shows the dialog and stores it in the field; the five share rows below all
		// send their clicks to onClick.
		View share_view = setDialog(R.layout.share_product);
		
		share_timeline = (LinearLayout) share_view.findViewById(R.id.share_timeline);
		share_QQ = (LinearLayout) share_view.findViewById(R.id.share_QQ);
		share_Qzone = (LinearLayout) share_view.findViewById(R.id.share_Qzone);
		share_sina = (LinearLayout) share_view.findViewById(R.id.share_sina);
		share_weixin = (LinearLayout) share_view.findViewById(R.id.share_weixin);
		
		share_timeline.setOnClickListener(this);
		share_QQ.setOnClickListener(this);
		share_Qzone.setOnClickListener(this);
		share_weixin.setOnClickListener(this);
		share_sina.setOnClickListener(this);
	}
	
	public View setDialog(int layoutId){
		View view = getLayoutInflater().inflate(layoutId,null);
		// A new Dialog replaces the field on each call, so onClick only dismisses the most recent
		// one.
		dialog = new Dialog(this, R.style.myDialogTheme);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(view);
		dialog.show();
		return view;
	}
	
	// 添加网页收藏
	public void addFavoriteClick(View view) {
		// This is the page being shown now, which can differ from data after the user follows
		// links.
		String url = mWebView.getUrl();
		String title = mWebView.getTitle();
		AppUserFavoriteP.FavoriteDetail.Builder favoriteDetail = AppUserFavoriteP.FavoriteDetail.newBuilder();
		favoriteDetail.setUrl(url);
		if(title!=null)favoriteDetail.setTitle(title);
		favoriteDetail.setImageUrl(imageUrl);
		if(imageLinkId != -1)favoriteDetail.setImageLinkId(imageLinkId);

		AppUserFavoriteP.AppFavoriteAddDetailReq.Builder builder = AppUserFavoriteP.AppFavoriteAddDetailReq.newBuilder();
		builder.setFavoriteDetail(favoriteDetail.build());
		// The request goes out as serialized protobuf bytes; the reply arrives in
		// inflateContentViews tagged with this same message id.
		requestNetwork(builder.build().toByteArray(), true, AppMessageId.AppFavoriteAddDetailReqId_VALUE);
	}

	@Override
	public void inflateContentViews(byte[] result_message, int message_id) {
		super.inflateContentViews(result_message, message_id);
		switch (message_id) {
		case AppMessageId.AppFavoriteAddDetailReqId_VALUE:
			// The reply bytes are decoded with the platform charset and compared to the success
			// constant; any other reply shows nothing.
			String result = new String(result_message);
			if (result.equals(ReqOperations.SUCCSEED)) {
				Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
			}
			
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Each share target gets the title string resource, the current page title, the original
		// data link and imageUrl; the argument order differs between the share methods, so match
		// each call to its method.
		ShareUtil share_util = new ShareUtil();
		switch (v.getId()) {
		case R.id.share_QQ:

			dialog.dismiss();
			// Shares the link the activity was opened with, not the page the user may have
			// navigated to since.
			share_util.shareQQ(this, getResources().getString(R.string.share_product_title), mWebView.getTitle(), data, imageUrl);
			break;
			
		case R.id.share_weixin:
			dialog.dismiss();
			share_util.shareWeiXin(this, data, imageUrl, getResources().getString(R.string.share_product_title), mWebView.getTitle());
			break;
		case R.id.share_sina:
			
			dialog.dismiss();
			share_util.shareSina(this, data, imageUrl, getResources().getString(R.string.share_product_title), mWebView.getTitle());
			
			break;
		case R.id.share_Qzone:
			
			dialog.dismiss();
			share_util.shareQzone(this, getResources().getString(R.string.share_product_title), mWebView.getTitle(), data, imageUrl);
			break;
		case R.id.share_timeline:
			
			dialog.dismiss();
			
			share_util.shareTimeline(this, data, imageUrl, getResources().getString(R.string.share_product_title), mWebView.getTitle());
			break;
		default:
			break;
		}
	}
}
