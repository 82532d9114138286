/*
 * Runs one numbered request off the UI thread and hands the outcome back to the calling
 * BaseActivity. onPreExecute cancels the task when the network check fails; otherwise it can open
 * a loading dialog whose dismissal cancels the task. doInBackground optionally encrypts the
 * payload, posts it through CustomerHttpClient and turns failures into ReqOperations marker bytes.
 * onPostExecute filters the result through checkBean before delivering it to the activity.
 */
package com.fenletia.app.android.network;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.fenletia.app.android.R;
import com.fenletia.app.android.activity.BaseActivity;
import com.fenletia.app.android.activity.LauncherActivity;
import com.fenletia.app.android.activity.PicActivity;
import com.fenletia.app.android.utils.Constants;
import com.fenletia.app.android.utils.DESUtil;
import com.fenletia.app.android.utils.LogPrinter;
import com.fenletia.app.android.utils.Tools;

import java.io.IOException;
import com.fenletia.app.bean.util.AppMessageP.AppMessageId;

/**
 * 封装类
 */

public class DataRequestTask extends AsyncTask<byte[], Void, byte[]> {

	/**
	 * Chooses the server path and decides, in onPostExecute and checkBean, which activity method
	 * handles the result.
	 */
	private int message_id;

	/**
	 * When true, onPostExecute does not dismiss the loading dialog.
	 */
	private boolean dialogKeepOpen = false;

	private boolean showLoadingDialog = true;

	private BaseActivity mBaseActivity;

	/**
	 * Created on the background thread in networkTask and null before then, hence the null check
	 * in disConnectHttp.
	 */
	private CustomerHttpClient client;

	public DataRequestTask(BaseActivity activity, boolean showLoadingDialog, boolean dialogKeepOpen, int message_id) {
		this.mBaseActivity = activity;
		this.showLoadingDialog = showLoadingDialog;
		this.dialogKeepOpen = dialogKeepOpen;
		this.message_id = message_id;
	}

	@Override
	protected byte[] doInBackground(byte[]... params) {

		// Only the first argument is sent, so execute must be given at least one byte array.
		return networkTask(mBaseActivity, params[0]);

	}

	/**
	 * The result is null when encryption yields null or decryption fails. It is SUCCSEED bytes for
	 * an empty body and SOCKET_TIME_OUT bytes on IOException. Otherwise it is the body, decrypted
	 * when the toggle is on.
	 */
	public byte[] networkTask(Context context, byte[] request_message) {
		byte[] requestByte = null;
		byte[] responseByte = null;
		LogPrinter.d("request_message=" + request_message);
		if (Constants.DATA_ENCRYPT_TOGGLE) {
			// 全局变量是否加密
			requestByte = DESUtil.desCrypto(request_message);
		} else {
			requestByte = request_message;	
		}
		if (requestByte != null) {
			try {
				client = new CustomerHttpClient();
				byte[] resultBytes=client.httpPost(requestByte, message_id);
				
				// httpPost gives null for a status it does not map; checkBean sends this text down
				// its final branch and returns true.
				if(resultBytes==null){
					responseByte="请求服务器失败".getBytes();
				}else if (resultBytes.length == 0) {
					LogPrinter.d("发送成功");
					responseByte = ReqOperations.SUCCSEED.getBytes();
				} else {
					if (Constants.DATA_ENCRYPT_TOGGLE) {
						responseByte = DESUtil.decrypt(resultBytes);
					} else {
						responseByte = resultBytes;
					}
					if (null == responseByte) {
						LogPrinter.e("DataRequestTask/doInBackground/响应数据解密失败");
					} else {
						LogPrinter.d("deBytes=" + responseByte);
					}

				}
			} catch (IOException e) {
				responseByte = ReqOperations.SOCKET_TIME_OUT.getBytes();
				e.printStackTrace();
				LogPrinter.d(e.toString());
			}
		} else {
			LogPrinter.e("DataRequestTask/doInBackground/请求数据为null或加密失败");
		}
		return responseByte;
	}
	

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Cancelling here means no result is delivered through onPostExecute, so the dialog is
		// dismissed here instead.
		if (!Tools.checkNetworkState(mBaseActivity)) {
			cancel(true);
			if (mBaseActivity.isTopActivity) {
				// Assumes the activity's layout has a ViewPager with id pager; otherwise
				// findViewById returns null and this call throws.
				ViewPager pagerView = (ViewPager) mBaseActivity.findViewById(R.id.pager);
				pagerView.setBackgroundResource(R.drawable.network_no);
			}
			Toast.makeText(mBaseActivity, "网络连接不可用，请稍后重试", Toast.LENGTH_SHORT).show();
			mBaseActivity.dismissLoadingDialog();
		} else {

			if (showLoadingDialog) {
				// Dismissing this dialog cancels the task, so a result arriving afterwards is
				// dropped by the isCancelled check.
				mBaseActivity.showLoadingDialog(null, new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						cancel(true);

					}
				});

			}
		}

	}



	@Override
	protected void onPostExecute(byte[] bean) {

		super.onPostExecute(bean);
		if (mBaseActivity.isFinishing() || isCancelled()) {

		} else {

			if (!dialogKeepOpen)
				mBaseActivity.dismissLoadingDialog();
			if (checkBean(bean)) {
				// The login auth response goes to takeAuthToken; every other id goes to
				// inflateContentViews along with the id.
				if (message_id == AppMessageId.AppLoginAuthReqId_VALUE) {
					mBaseActivity.takeAuthToken(bean);
				} else {
					mBaseActivity.inflateContentViews(bean, message_id);
				}
			}

		}
	}

	/**
	 * 网络任务后处理请求错误类 返回false后就不调用inflateContentViews填充界面数据了
	 */
	public boolean checkBean(byte[] bean) {
		boolean success = false;
		// Markers are matched by decoding the whole response with the platform charset and
		// comparing it to the ReqOperations strings.
		String beanStr = bean == null ? null : new String(bean);
		if (bean == null || ReqOperations.RESOLVE_ERROR.equals(beanStr)) {

		} else if (ReqOperations.TOKEN_EXPIRED.equals(beanStr)) {
			success = true;

		} else if (ReqOperations.SUCCSEED.equals(beanStr)) {
			success = true;
		} else if (ReqOperations.SOCKET_TIME_OUT.equals(beanStr)) {
			// These casts require the activity to be a PicActivity or LauncherActivity for those
			// ids, or a ClassCastException is thrown.
			if (message_id == AppMessageId.AppSearchUrlReqId_VALUE) {
				PicActivity act = (PicActivity) mBaseActivity;
				act.dismissWaitingView();
			} else if (message_id == AppMessageId.AppInit110ReqId_VALUE) {
				LauncherActivity act = (LauncherActivity) mBaseActivity;
				act.startNextActivity(false, true);
			} else {
				mBaseActivity.dismissLoadingDialog();
			}
			// A timeout still returns true, so the marker bytes also reach takeAuthToken or
			// inflateContentViews.
			success = true;
		} else if (ReqOperations.SEVER_BUSY.equals(beanStr)) {

			success = true;

		} else {
			success = true;
		}
		return success;
	}

	/**
	 * Closes the client's current connection if one exists, then cancels the task so no result is
	 * delivered.
	 */
	public void disConnectHttp() {
		if (client != null) {
			client.disconnect();
		}
		cancel(true);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

}
