/*
 * Downloads an update package from the URL in the "url" extra and hands it to the system
 * installer. onCreate shows a toast and closes at once when the URL is empty. Otherwise
 * startDownload saves the file under the app storage path, shows percent progress on the bar and
 * label, and on success opens the installer and finishes. onDestroy cancels the download if it is
 * still running.
 */
package com.fenletia.app.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenletia.app.android.R;
import com.fenletia.app.android.utils.Tools;

import java.io.File;

public class UpdateAppActivity extends Activity {

	@ViewInject(R.id.pb_update)
	private ProgressBar progressBar;
	@ViewInject(R.id.tv_update)
	private TextView tvProgressMsg;
	
	/**
	 * Kept so onDestroy can cancel the download started by startDownload.
	 */
	HttpHandler<File> httpHandler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_app);
		setTitle("软件更新");
		// Fills the @ViewInject fields; it must run after setContentView so the views exist.
		ViewUtils.inject(this);
		
		String url = getIntent().getStringExtra("url");
		if(TextUtils.isEmpty(url)){
			Toast.makeText(this, "下载地址错误", Toast.LENGTH_SHORT).show();
			finish();
		}else{
			startDownload(url);
		}
		
	}
	
	private void startDownload(String url) {
		// Keeps the slash from the URL: for a URL ending in /app.apk the file is the storage path
		// followed by /app.apk.
		String fileName = Tools.getMiaomiaoStoragePath() + url.substring(url.lastIndexOf("/"));
		HttpUtils http = new HttpUtils();
		httpHandler = http.download(url, fileName, new RequestCallBack<File>() {

			@Override
			public void onSuccess(ResponseInfo<File> responseInfo) {
				installApk(responseInfo.result);
				finish();
			}

			
			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				super.onLoading(total, current, isUploading);
				// Multiplies before dividing, in long arithmetic, so small fractions are not lost:
				// 512 of 2048 bytes gives 25.
				int progress = (int) (current * 100/total);
				tvProgressMsg.setText("正在下载更新..." + progress + "%");
				progressBar.setProgress(progress);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// The toast uses the activity as context even though finish was already requested.
				finish();
				Toast.makeText(UpdateAppActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void installApk(File apkFile) {
		// A missing file is skipped without a message; the activity still finishes in onSuccess.
		if(apkFile.exists()){
			try {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");  
				startActivity(i);  
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this, "安装包打开失败", Toast.LENGTH_SHORT).show();
			}  
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Skips cancel when no download was started or it is already cancelled.
		if(httpHandler!=null && !httpHandler.isCancelled()){
			httpHandler.cancel();
		}
		
	}
	
	
	
}
