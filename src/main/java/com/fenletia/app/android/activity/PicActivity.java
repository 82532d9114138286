/*
 * Lets the user pick a category for an image, then searches by image address plus category id. A
 * local image is first uploaded on a background thread. The handler gets the returned address
 * bytes on the main thread, stores them in imageUrl and calls search, so later category taps skip
 * the upload. A history image already has a server address and searches at once. The response
 * arrives in inflateContentViews, which closes the waiting dialog and opens either the luck screen
 * for category 1000 or the result list.
 */
package com.fenletia.app.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.protobuf.InvalidProtocolBufferException;
import com.fenletia.app.android.R;
import com.fenletia.app.android.adapter.CategoryGridAdapter;
import com.fenletia.app.android.network.CustomerHttpClient;
import com.fenletia.app.android.network.ReqOperations;
import com.fenletia.app.android.utils.CategoryStorageManager;
import com.fenletia.app.bean.AppStartP;
import com.fenletia.app.bean.entity.AppCategoryP;
import com.fenletia.app.bean.search.AppSearchP;
import com.fenletia.app.bean.util.AppMessageP.AppMessageId;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择分类并按图片搜索。filePath 为本地图片路径，isHistory 时为服务器上的图片地址（首页、搜索历史）
 */
public class PicActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private String filePath;
	private boolean isHistory;
	private String imageUri; // 显示用的图片地址
	private String imageUrl; // 搜索用的服务器图片地址，本地图片上传后才有
	/**
	 * Set on each category tap before the search starts; both search and the response branch read
	 * it.
	 */
	private int category_id;
	/**
	 * Filled once from the stored startup data; it stays empty if parsing fails, which leaves the
	 * grid with no categories.
	 */
	private List<AppCategoryP.Category> categoryList = new ArrayList<AppCategoryP.Category>();
	private Dialog waitingDialog;

	// 图片上传完成（msg.obj 为返回的图片地址，null 为失败）
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// A null result from uploadFile means the upload failed, and no search follows, so the
			// dialog opened in onItemClick has to be closed here.
			if (msg.obj == null) {
				dismissWaitingView();
				Toast.makeText(PicActivity.this, "图片上传失败，请稍后重试", Toast.LENGTH_SHORT).show();
			} else {
				// The stored address is reused by every later tap, so the upload happens at most
				// once per successful result.
				imageUrl = new String((byte[]) msg.obj);
				search();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pic);
		filePath = getIntent().getStringExtra("filePath");
		isHistory = getIntent().getBooleanExtra("isHistory", false);
		if (isHistory) {
			imageUri = filePath;
			imageUrl = filePath;
		} else {
			imageUri = "file://" + filePath;
		}
		displayImage((ImageView) findViewById(R.id.pic), imageUri, R.drawable.default_pic, R.drawable.default_pic);
		// Must fill categoryList before the adapter is built, because the adapter receives this
		// same list object.
		initCategories();
		GridView pic_category_grid = (GridView) findViewById(R.id.pic_category_grid);
		pic_category_grid.setAdapter(new CategoryGridAdapter(this, categoryList));
		pic_category_grid.setOnItemClickListener(this);
		findViewById(R.id.pic_re_back_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/** 初始化分类（启动时保存的初始化数据） **/
	private void initCategories() {
		try {
			AppStartP.AppInitRep initResult_message = AppStartP.AppInitRep
					.parseFrom(CategoryStorageManager.instance().getCategoriesBean(this));
			categoryList.addAll(AppCategoryP.Categories.parseFrom(initResult_message.getCategories())
					.getCategoryList());
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 分类之后的空格不响应
		if (position >= categoryList.size()) {
			return;
		}
		category_id = categoryList.get(position).getId();
		showWaitingView();
		// A non-null imageUrl means a history image or an earlier finished upload, so no upload is
		// repeated.
		if (imageUrl != null) {
			search();
		} else {
			new Thread() {
				@Override
				public void run() {
					Message msg = handler.obtainMessage();
					// The upload runs off the main thread, and the message carries its result back
					// to the handler on the main thread.
					msg.obj = new CustomerHttpClient().uploadFile(filePath);
					handler.sendMessage(msg);
				}
			}.start();
		}
	}

	/** 按图片地址和分类搜索 **/
	private void search() {
		AppSearchP.AppSearchUrlReq.Builder builder = AppSearchP.AppSearchUrlReq.newBuilder();
		builder.setImageUrl(imageUrl);
		builder.setCategoryId(category_id);
		// inflateContentViews acts only on responses that carry this same message id.
		requestNetwork(builder.build().toByteArray(), false, AppMessageId.AppSearchUrlReqId_VALUE);
	}

	/** 显示搜索等待动画 **/
	private void showWaitingView() {
		// A new dialog is built for each search, and dismissWaitingView closes only the latest one
		// held in waitingDialog.
		View layout = getLayoutInflater().inflate(R.layout.pic_wait, null);
		ImageView waiting_animation = (ImageView) layout.findViewById(R.id.waiting_animation);
		waiting_animation.setBackgroundResource(R.anim.search_animation);
		waitingDialog = new Dialog(this, R.style.myDialogTheme);
		waitingDialog.setContentView(layout);
		waitingDialog.show();
		((AnimationDrawable) waiting_animation.getBackground()).start();
	}

	/** 隐藏搜索等待动画 **/
	public void dismissWaitingView() {
		// Covers both the case where no dialog was ever shown and a second dismiss call.
		if (waitingDialog != null && waitingDialog.isShowing()) {
			waitingDialog.dismiss();
		}
	}

	@Override
	public void inflateContentViews(byte[] result_message, int message_id) {
		super.inflateContentViews(result_message, message_id);
		// Converted to a string only to compare it with the status strings defined by
		// ReqOperations.
		String result = new String(result_message);
		// 令牌过期时重新授权后会重发搜索，继续等待
		if (message_id != AppMessageId.AppSearchUrlReqId_VALUE || ReqOperations.TOKEN_EXPIRED.equals(result)) {
			return;
		}
		dismissWaitingView();
		// Parsing zero bytes gives a message with all fields at their defaults, and the next
		// screens receive that as an empty result.
		try {
			// 服务端返回为空时为没有结果
			AppSearchP.AppSearchUrlRep searchRep = AppSearchP.AppSearchUrlRep
					.parseFrom(ReqOperations.SUCCSEED.equals(result) ? new byte[0] : result_message);
			Intent intent;
			// Category 1000 opens a different screen, which gets the display URI and only the
			// returned category name. Every other id passes the whole response, the id and the
			// search address.
			if (category_id == 1000) {
				intent = new Intent(this, LuckActivity.class);
				intent.putExtra("filePath", imageUri);
				intent.putExtra("searchRep", searchRep.getCategoryName());
				intent.putExtra("isHistory", isHistory);
			} else {
				intent = new Intent(this, SearchResultActivity.class);
				intent.putExtra("searchRep", searchRep);
				intent.putExtra("id", category_id);
				intent.putExtra("imageUrl", imageUrl);
			}
			startActivity(intent);
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		}
	}
}
