/*
 * Settings screen that wires its rows to actions. Back closes it, two rows open the introduction
 * and about screens, the share row only shows a not-yet-available toast, and the clear-cache row
 * opens a two-button confirmation dialog. On creation it sends the installed version name to the
 * server. The reply arrives through inflateContentViews, and if it parses as an update reply the
 * version label turns green and opens UpdateAppActivity with the download URL. The dialog field is
 * shared by every click case that dismisses a dialog, so it refers to the last dialog setDialog
 * showed.
 */
package com.fenletia.app.android.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenletia.app.android.R;
import com.fenletia.app.android.network.ReqOperations;
import com.fenletia.app.android.utils.ShareUtil;
import com.fenletia.app.android.utils.Tools;
import com.fenletia.app.bean.entity.AppUpdateP;
import com.fenletia.app.bean.setting.AppSettingP;
import com.fenletia.app.bean.util.AppMessageP.AppMessageId;

/**
 * 设置界面,包括关于我们,功能介绍,版本更新
 * 分享给好友,清理缓存几个界面
 */
@SuppressLint("ResourceAsColor")
public class SettingActivity extends BaseActivity implements
		OnClickListener {

	private RelativeLayout about_us_rl;//关于我们
	private RelativeLayout setting_funchtion_introduce_rl;//功能介绍
	private RelativeLayout setting_clear_cache_rl;//清理缓存
	private TextView version_tv;//版本更新
	private ImageView back_btn;
	private RelativeLayout setting_about_share_rl;//关于分享
	private ImageView share_QQ;
	private ImageView share_weixin;
	private ImageView share_sina;
	/**
	 * Holds the dialog most recently shown by setDialog; each call replaces it, and the cancel,
	 * confirm and share click cases dismiss whatever it currently refers to.
	 */
	private Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		initView();
		// Called after initView, so version_tv is already bound when the reply handler updates it.
		checkVersionName();

	}
	

	/**
	 * 初始化控件
	 * @Title: initView
	 * @return void
	 */
	private void initView() {
		about_us_rl = (RelativeLayout) findViewById(R.id.setting_about_us_rl);
		setting_funchtion_introduce_rl = (RelativeLayout) findViewById(R.id.setting_funchtion_introduce_rl);
		setting_clear_cache_rl = (RelativeLayout) findViewById(R.id.setting_clear_cache_rl);
		version_tv = (TextView) findViewById(R.id.setting_version_tv);
		back_btn = (ImageView) findViewById(R.id.back_btn);
		setting_about_share_rl = (RelativeLayout) findViewById(R.id.setting_about_share_rl);
		
		// One listener handles every row, and onClick tells them apart by view id; version_tv gets
		// no listener here, only once an update is reported.
		back_btn.setOnClickListener(this);
		setting_funchtion_introduce_rl.setOnClickListener(this);
		about_us_rl.setOnClickListener(this);
		setting_clear_cache_rl.setOnClickListener(this);
		setting_about_share_rl.setOnClickListener(this);

	}

	/**
	 * 功能:检测版本号
	 * @Title: checkVersionName
	 * @return void 返回类型
	 */
	private void checkVersionName() {
		String versionName = Tools.getVersionName(SettingActivity.this);
		AppSettingP.AppUpdateReq.Builder builder = AppSettingP.AppUpdateReq.newBuilder();
		builder.setVersion(versionName);
		// Sends the installed version name as an AppUpdateReq; the answer comes back through
		// inflateContentViews under the same AppUpdateReqId message id.
		requestNetwork(builder.build().toByteArray(), false, AppMessageId.AppUpdateReqId_VALUE);
	}

	@Override
	public void onClick(View v) {
		View clearCache;
		TextView cancel;
		TextView sure;
		
		switch (v.getId()) {
		case R.id.back_btn:
			this.finish();
			break;
		case R.id.setting_funchtion_introduce_rl:
			Intent setting_funchtion_introduce_intent = new Intent(this,FunchtionIntroduceActivity.class);
			startActivity(setting_funchtion_introduce_intent);
			break;
		case R.id.setting_about_us_rl:
			Intent about_us_intent = new Intent(this,AboutUsActivity.class);
			startActivity(about_us_intent);
			break;
		case R.id.setting_clear_cache_rl:
			// setDialog shows the dialog before its texts are set; the texts, and this activity as
			// listener for both buttons, are filled in on the returned layout, so btn_one and
			// btn_two clicks land back in this switch.
			clearCache = setDialog(R.layout.tow_btn_dialog);
			((TextView)clearCache.findViewById(R.id.title)).setText("清理缓存");
			((TextView)clearCache.findViewById(R.id.content)).setText("将清除所有的缓存数据？");
			cancel = (TextView) clearCache.findViewById(R.id.btn_one);
			cancel.setText("取消");
			sure = (TextView) clearCache.findViewById(R.id.btn_two);
			sure.setText("確定");
			cancel.setOnClickListener(this);
			sure.setOnClickListener(this);
			break;
		case R.id.setting_about_share_rl:
			Toast.makeText(this, "功能暂未开放", Toast.LENGTH_SHORT).show();
			break;
		// The three share cases dismiss the current dialog, then pass the title, summary, share
		// URL and icon URL string resources to ShareUtil, each method taking them in its own
		// argument order; the WeChat call passes null in place of the icon URL.
		case R.id.share_QQ:
			dialog.dismiss();
			ShareUtil shareQQ = new ShareUtil();
			shareQQ.shareQQ(this, this.getResources().getString(R.string.share_app_title), this.getResources().getString(R.string.share_app_summary), this.getResources().getString(R.string.miao_miao_share_url), this.getResources().getString(R.string.miao_miao_icon_url));
			break;
		case R.id.share_weixin:
			dialog.dismiss();
			ShareUtil shareWeiXin = new ShareUtil();
			shareWeiXin.shareWeiXin(this, this.getResources().getString(R.string.miao_miao_share_url), null, this.getResources().getString(R.string.share_app_title), this.getResources().getString(R.string.share_app_summary));
			break;
		case R.id.share_sina:
			dialog.dismiss();
			ShareUtil shareSina = new ShareUtil();
			shareSina.shareSina(this, this.getResources().getString(R.string.miao_miao_share_url), this.getResources().getString(R.string.miao_miao_icon_url), this.getResources().getString(R.string.share_app_title), this.getResources().getString(R.string.share_app_summary));
			break;
		case R.id.btn_one:
			dialog.dismiss();
			break;
		// Confirm clears the cache first, then closes the dialog and reports completion with a
		// toast.
		case R.id.btn_two:
			clearCache();
			dialog.dismiss();
			Toast.makeText(this, "缓存已清理", Toast.LENGTH_SHORT).show();
			break;

		default:
			break;
		}
	}

	/**
	 * 设置提示的弹出框
	 * @Title: setDialog
	 * @param id 弹出框的布局资源id
	 * @return View 弹出框的布局
	 */
	public View setDialog(int id) {
				
		// Inflated with no parent, then set as the content of a new dialog that closes on an
		// outside touch; the caller looks up child views on the returned layout.
		View layout = getLayoutInflater().inflate(id, null);
		dialog = new Dialog(this,R.style.myDialogTheme);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(layout);
		dialog.show();
		return layout;
		
	}

	@Override
	public void inflateContentViews(byte[] result_message, int message_id) {
		super.inflateContentViews(result_message, message_id);
		switch (message_id) {
		case AppMessageId.AppUpdateReqId_VALUE://检测版本号的返回
			// The reply is first read as text: if it equals ReqOperations.SUCCSEED there is no
			// newer version and the label stays unchanged, and any other payload is parsed as an
			// UpdateReply.
			String resultStr = new String(result_message);
			if(!resultStr.equals(ReqOperations.SUCCSEED)){
				try {//有新版本
					// If parsing throws, the exception is swallowed before the label is touched,
					// so it keeps its original text and gets no click listener.
					final AppUpdateP.UpdateReply appUpdate = AppUpdateP.UpdateReply.parseFrom(result_message);
					version_tv.setTextColor(Color.GREEN);
					version_tv.setText("有新版本，点击更新");
					version_tv.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// Passes the update URL as the "url" extra, which UpdateAppActivity
							// reads to start the download, then closes the settings screen.
							Intent intent = new Intent(SettingActivity.this,UpdateAppActivity.class);
							intent.putExtra("url", appUpdate.getUpdateUrl());
							startActivity(intent);
							SettingActivity.this.finish();
						}
					});
				} catch (Exception e) {
				}
			}
			break;

		default:
			break;
		}
	}

}
