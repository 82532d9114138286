/*
 * Base class for the app's screens, holding shared loading and alert dialogs, network requests,
 * image loading and back-key handling. requestNetwork runs a DataRequestTask and saves the request
 * so it can be sent again. When inflateContentViews sees the token-expired marker, authToken signs
 * a login-auth request and sends it with isAuthToken set, which keeps the saved request unchanged.
 * takeAuthToken then stores the new token and its expiry in the application and replays the saved
 * request. Image helpers wrap the shared ImageLoader with one display-options builder.
 */
package com.fenletia.app.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.fenletia.app.android.MiaomiaoApplication;
import com.fenletia.app.android.OpinionService;
import com.fenletia.app.android.R;
import com.fenletia.app.android.network.DataRequestTask;
import com.fenletia.app.android.network.ReqOperations;
import com.fenletia.app.android.utils.LogPrinter;
import com.fenletia.app.android.utils.MD5Util;
import com.fenletia.app.android.utils.Tools;
import com.fenletia.app.android.utils.UserInfoStorageManager;
import com.fenletia.app.bean.user.AppUserInfoP;
import com.fenletia.app.bean.user.AppUserP;
import com.fenletia.app.bean.util.AppMessageP.AppMessageId;

/*******************************************************************************
 * 功  能:Activity基类
 *******************************************************************************/
public class BaseActivity extends Activity{
	//加载动画窗口
	public ProgressDialog mLoadingDialog;
	//异步加载请求
	public DataRequestTask mDataRequestTask;
	//通信异常经重新请求不成功,重新请求使用
	public byte[] request_message;
	/**
	 * These three fields and request_message hold the last request that was not an authorization,
	 * so takeAuthToken can send it again with the same dialog settings and message id.
	 */
	public boolean showLoadingDialog;
	public boolean dialogKeepOpen;
	public int message_id;
	//网络加载对象初始化
	protected ImageLoader imageLoader = ImageLoader.getInstance(); //ImageLoader 类对象初始化
	protected boolean pauseOnScroll = false; //停止滚动 true, 不停止滚动 false
	protected boolean pauseOnFling = true; //停止惯性 true, 不停止惯性 false
    //判断当前是否最顶层Activity 
	public boolean isTopActivity = false; 
	 
	/**
	* @param savedInstanceState
	* <p>Description: 当前最顶层Activity初始化</p>
	* @see android.app.Activity#onCreate(android.os.Bundle)
	*/ 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to run after super.onCreate, because onKeyDown reads isTopActivity to decide about
		// double-back exit.
		initTopActivity();
	}
	
	/*******************************************************************************
	 * 功      能：网络请求成功，初始化UI界面
	 * 参数说明：result_Message 网络请求获得的数据
	 *******************************************************************************/
	public void inflateContentViews(byte[] result_Message,int message_id){
		// Responses are compared as text against the ReqOperations markers; any other payload
		// falls through with no action here.
		String result = new String(result_Message);
    	if(ReqOperations.TOKEN_EXPIRED.equals(result)){//令牌过期
    		//重新请求授权--使用系统ID
    		authToken();
    	}else if(ReqOperations.SOCKET_TIME_OUT.equals(result)){//链接异常
    		dismissLoadingDialog();
			Toast.makeText(getApplicationContext(), "链接异常，请稍后重试", Toast.LENGTH_SHORT).show();
		}else if(ReqOperations.SEVER_BUSY.equals(result)){//服务端忙
			dismissLoadingDialog();
			Toast.makeText(getApplicationContext(), "服务端繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
    	}
	}
	
	/*******************************************************************************
	 * 功能说明：保存授权令牌并重新请求原先功能
	 * 参数说明：result_Message 授权返回的数据
	 *******************************************************************************/
	public void takeAuthToken(byte[] result_Message){
		try {
			//将token放入共享区
			MiaomiaoApplication.getInstance().token = AppUserInfoP.AppLoginAuthRep.parseFrom(
					result_Message).getToken().getToken();
			// The expiry is seconds from the server turned into an absolute time in milliseconds:
			// with an expiry of 3600, token_time = now + 3,600,000.
			MiaomiaoApplication.getInstance().token_time = AppUserInfoP.AppLoginAuthRep.parseFrom(
					result_Message).getToken().getExpiresTime()*1000+System.currentTimeMillis();
			// Cleared before the replay so that requestNetwork records the replayed request as the
			// current one again.
			isAuthToken = false;
			
			//重新请求原先功能
			requestNetwork(request_message, showLoadingDialog,dialogKeepOpen,message_id);
		} catch (InvalidProtocolBufferException e) {
			// The authorization failed (timed out, server busy): it is over, so later requests are
			// saved again.
			isAuthToken = false;
			e.printStackTrace();
		}
	}
	
	/**
	 * 功能说明：判定当前Activity是否为顶层
	 */

	private void initTopActivity(){
		// Only HostSearchHomeActivity is treated as the top screen, so only it exits on a double
		// back press.
		if(this instanceof HostSearchHomeActivity){
			isTopActivity= true;
		}else{
			isTopActivity= false;
		}	
	}

	/**
	 * The one alert dialog kept by this screen; while it is showing, later showSimpleDialog calls
	 * are dropped.
	 */
	private AlertDialog mSimpleAlertDialog = null;
	
	/*******************************************************************************
	 * 功能说明：提示对话框
	 * 参数说明：title，msg，positiveClickListener
	 *******************************************************************************/	
	public void showSimpleDialog(String title, String msg, DialogInterface.OnClickListener positiveClickListener) {
		// A new dialog is built only when none is showing, so stacked alerts cannot appear.
		if(mSimpleAlertDialog==null || !mSimpleAlertDialog.isShowing()){
			mSimpleAlertDialog = new AlertDialog.Builder(this).setTitle(title)
					.setMessage(msg).setCancelable(false)
					.setPositiveButton(getString(R.string.positive), positiveClickListener).create();
			mSimpleAlertDialog.setCanceledOnTouchOutside(false);
			// The dialog is not shown while the activity is finishing, since its window may
			// already be going away.
			if(!isFinishing()){
				mSimpleAlertDialog.show();
			}
		}
	}
	
	// 功能说明： showSimpleDialog
	public void showSimpleDialog(String msg, DialogInterface.OnClickListener positiveClickListener) {
		showSimpleDialog(getString(R.string.prompt_title), msg, positiveClickListener);
	}
	
	// 功能说明： showSimpleDialog
	public void showSimpleDialog(String msg) {
		showSimpleDialog(getString(R.string.prompt_title), msg, null);
	}
		
	/*******************************************************************************
	 * 功能说明：显示加载对话框
	 * 参数说明：msg
	 *******************************************************************************/	
	public void showLoadingDialog(String msg, DialogInterface.OnDismissListener onDismissListener) {
		// One ProgressDialog per activity is reused, and a call made while it is showing does
		// nothing.
		if (mLoadingDialog == null || !mLoadingDialog.isShowing()) {
			if(mLoadingDialog==null){
				mLoadingDialog = new ProgressDialog(this);
			}
			mLoadingDialog.setMessage(TextUtils.isEmpty(msg)?getString(R.string.loading_prompt):msg);
			mLoadingDialog.setCancelable(true); //返回键可以点消失，false 不可用返回键等其他键消失， true 返回键可以消失，其他任意键也可以消失
			mLoadingDialog.setCanceledOnTouchOutside(false);//触摸对话框以外的地方不取消对话框
			// A null listener leaves any listener set by an earlier call in place.
			if(onDismissListener!=null){
				mLoadingDialog.setOnDismissListener(onDismissListener);
			}
			mLoadingDialog.show();
		}
	}
	
	/*******************************************************************************
	 * 功能说明：隐藏加载对话框
	 *******************************************************************************/
	public void dismissLoadingDialog() {
		if (mLoadingDialog != null  && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
		}
	}
	
	/*******************************************************************************
	 * 功能说明：异步网络请求
	 * @param request_message
	 * @param showLoadingDialog
	 * 参数说明：message_id
	 *******************************************************************************/	
	public void requestNetwork(byte[] request_message,boolean showLoadingDialog,int message_id){
		// Convenience form with dialogKeepOpen set to false.
		requestNetwork(request_message,showLoadingDialog,false,message_id);
	}
	
	/*******************************************************************************
	 * 功能说明：异步网络请求
	 * @param request_message
	 * @param showLoadingDialog
	 * 参数说明：message_id
	 *******************************************************************************/
	public void requestNetwork(byte[] request_message,boolean showLoadingDialog,boolean dialogKeepOpen,int message_id){
		// During authorization the saved request stays untouched, so the login-auth request never
		// replaces the request that is waiting to be replayed.
		if(!isAuthToken){//过滤授权相关操作
			this.request_message = request_message;
			this.showLoadingDialog = showLoadingDialog;
			this.dialogKeepOpen = dialogKeepOpen;
			this.message_id = message_id;
		}
		// A new task is made on every call; AsyncTask instances can be executed only once.
		mDataRequestTask = new DataRequestTask(BaseActivity.this,showLoadingDialog,dialogKeepOpen,message_id);
		mDataRequestTask.execute(request_message);
	}
	
	/*******************************************************************************
	 * 功 能：按键监听
	 *******************************************************************************/
	private long exitTime = 0;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// The back key is consumed on the top screen only; other screens keep the default back
		// behaviour.
		if( isTopActivity && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){ 
			// exitTime starts at 0, so the first press always shows the toast. Pressing at t=10000
			// and again at t=11500 gives 1500 ≤ 2000, which exits.
			if((System.currentTimeMillis()-exitTime) > 2000){ 
				Toast.makeText(getApplicationContext(), "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();                                
				exitTime = System.currentTimeMillis(); 
			} else {
				exitDispose();
			}
			return true; 
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	/*******************************************************************************
	 * 功 能：退出处理
	 *******************************************************************************/
	public void exitDispose(){
		// The activity is finished and the feedback service stopped before System.exit ends the
		// whole process.
		finish();
		OpinionService.stopOpinionServices(this);
		System.exit(0);
	}
	
	@Override
	public void onBackPressed() {
		// The connection is cancelled after the default back handling has finished the activity.
		super.onBackPressed();
		httpConnectCancel();
	}
	
	/*******************************************************************************
	 * 功 能：销毁网咯连接
	 *******************************************************************************/
	public void httpConnectCancel(){
		if (mDataRequestTask != null) {
			mDataRequestTask.disConnectHttp();
		}
	} 
	
//*********************************************图片处理***********************************************/
	//底部弹出窗口 
	private PopupWindow navigationPW;
	
	/*******************************************************************************
	 * 功能说明获取网络图片显示配置
	 *******************************************************************************/	
	protected DisplayImageOptions getSampleDisplayImageOptions(int stubImageRes, int emptyImageRes, int errorImageRes) {
		// RGB_565 stores two bytes per pixel instead of four, which halves memory for images that
		// need no alpha, and the fade-in lasts 300 ms.
		return new DisplayImageOptions.Builder() //
				.bitmapConfig(Bitmap.Config.RGB_565) //设置​​图像的解码类型
				.imageScaleType(ImageScaleType.EXACTLY) //设置图片的缩放类型
				.showStubImage(stubImageRes) //设置图片在下载期间显示的图片
				.showImageForEmptyUri(emptyImageRes) //设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(errorImageRes) //设置图片加载/解码过程中错误时候显示的图片
				.cacheInMemory(true) //设置下载的图片是否缓存在内存中
				.cacheOnDisc(true) //设置下载的图片是否缓存在SD卡中
				.displayer(new FadeInBitmapDisplayer(300)).build();//设置成动画渐变显示
	}

	/*******************************************************************************
	 * 功能说明：显示网络图片
	 * 参数说明: imageView显示图片的视图,uri图片路径,options显示图片参数,listener图片加载动作监听
	 *******************************************************************************/
	public void displayImage(ImageView imageView, String uri, DisplayImageOptions options, ImageLoadingListener listener){
		imageLoader.displayImage(uri,imageView,options,listener);
	}
	
	/*******************************************************************************
	 * 功能说明：显示网络图片
	 * 参数说明：ImageView显示图片的视图,uri图片路径,stubImageRes设置图片在下载期间显示的图片资源字段,
	 * 		emptyImageRes设置图片Uri为空或是错误的时候显示的图片,errorImageRes设置图片加载/解码过程中错误时候显示的图片
	 *******************************************************************************/
	public void displayImage(ImageView imageView, String uri, int stubImageRes, int emptyImageRes, int errorImageRes, ImageLoadingListener listener){
		DisplayImageOptions options = getSampleDisplayImageOptions(stubImageRes,emptyImageRes,errorImageRes);
		displayImage(imageView,uri,options,listener);
	}
	
	/*******************************************************************************
	 * 功能说明：显示网络图片
	 * 参数说明：ImageView显示图片的视图,uri图片路径,stubImageRes设置图片在下载期间显示的图片资源字段,
	 * 		errorImageRes设置图片Uri为空或加载/解码过程中错误时候显示的图片
	 *******************************************************************************/
	public void displayImage(ImageView imageView, String uri, int stubImageRes, int errorImageRes, ImageLoadingListener listener){
		// This form uses errorImageRes for both the empty-URI case and the failure case.
		DisplayImageOptions options = getSampleDisplayImageOptions(stubImageRes,errorImageRes,errorImageRes);
		displayImage(imageView,uri,options,listener);
	}
	
	/*******************************************************************************
	 * 功能说明：显示网络图片
	 * 参数说明：ImageView显示图片的视图,uri图片路径,stubImageRes设置图片在下载期间显示的图片资源字段,
	 * 		errorImageRes设置图片Uri为空或加载/解码过程中错误时候显示的图片
	 *******************************************************************************/
	public void displayImage(ImageView imageView, String uri, int stubImageRes, int errorImageRes){
		DisplayImageOptions options = getSampleDisplayImageOptions(stubImageRes,errorImageRes,errorImageRes);
		displayImage(imageView,uri,options,null);
	}
	
	/*******************************************************************************
	 * 功能说明：清空缓存
	 *******************************************************************************/	
	public void clearCache(){
		imageLoader.clearDiscCache();
		imageLoader.clearMemoryCache();
	}	
	
	/*******************************************************************************
	 * 功 能：应用滚动监听处理
	 * 参数说明：listView需要应用监听的视图,customListener 监听动作处理
	 *******************************************************************************/	
	public void applyScrollListener(AbsListView listView, AbsListView.OnScrollListener customListener) {
		// Uses this activity's flags: loading continues while the list scrolls and pauses during a
		// fling.
		listView.setOnScrollListener(new PauseOnScrollListener(imageLoader, pauseOnScroll, pauseOnFling, customListener));
	}

	/*******************************************************************************
	 * 功  能：获得应用图片路径
	 * 参数说明：sourceURL 原网络路径
	 * 返回值说明：应用拼接成的正确路径
	 *******************************************************************************/
	public String getImageUrl(String sourceURL,int width,int height) {
		String hostUrl = sourceURL.substring(0, sourceURL.indexOf(".com/") + 5);//取域+.com/ 长度为五
		String childUrl = sourceURL.substring(hostUrl.length(), sourceURL.lastIndexOf("."));//取某个文件的全路径
		String imgType = sourceURL.substring(sourceURL.lastIndexOf("."));//取文件类型
		String host = hostUrl.substring("http://".length(), hostUrl.indexOf("."));
		StringBuffer targetURL = new StringBuffer(hostUrl.replace(host, "app")).append("img/").append(host).append("/")
				.append(childUrl);
		// A size suffix is added only when both dimensions are positive; otherwise the path keeps
		// its plain name.
		if (width > 0 && height > 0) {
			targetURL.append("_").append(width).append("x").append(height);
		}
		targetURL.append(imgType);
		//取域名+img+操作域名+全路径+图片类型
		return targetURL.toString();
	}
	
	/*******************************************************************************
	 * 功 能： 显示底部弹窗视图
	 *******************************************************************************/
	protected void showNavigationPW(){
		// The popup is created on first use and reused afterwards; each call toggles it between
		// shown and hidden.
		if(navigationPW==null){
			navigationPW = createNavigationPW();
		}
		if(navigationPW.isShowing()){
			navigationPW.dismiss();
		}else {
			navigationPW.showAtLocation(getWindow().getDecorView(),Gravity.BOTTOM, 0, 0);
		}
	}
	
	/*******************************************************************************
	 * 功      能：创建底部弹窗
	 *******************************************************************************/
	private PopupWindow createNavigationPW(){
		// The focusable true argument lets the popup take key events, including back.
		PopupWindow popupWindow = new PopupWindow(getNavigationView(), 
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true); 
		popupWindow.setOutsideTouchable(true); 
		// A background drawable is set so that touches outside the popup can dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable()); 
		popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
		return popupWindow; 
	}
	
	private View getNavigationView(){
		//TODO 创建视图 
		return null;
	}
	
	/**
	 * 功能说明：关闭底部弹窗
	 */
	protected void dismissNavigationPW(){
		if(navigationPW!=null){
			if(navigationPW.isShowing()){
				navigationPW.dismiss();
			}
		}
	}
	
	/**
	 * True from authToken until takeAuthToken handles the reply; while set, requestNetwork leaves
	 * the saved request alone.
	 */
	private boolean isAuthToken = false;//判断加载授权时不做重复加载
	
	/*******************************************************************************
	 * 功能说明：重新授权
	 *******************************************************************************/
	public void authToken(){
		// 使用系统ID
		String user_id = "";
		// The user id comes, in order, from the application's memory, from UserInfoStorageManager,
		// or is built from "101" plus the device id, and the result is cached in the application.
		if (MiaomiaoApplication.getInstance().userId != null) {
			user_id =MiaomiaoApplication.getInstance().userId;
		} else {
			if (!"".equals(UserInfoStorageManager.instance().getUserId(BaseActivity.this))) {
				user_id =UserInfoStorageManager.instance().getUserId(BaseActivity.this);
				MiaomiaoApplication.getInstance().userId = user_id;
			} else {
				user_id = "101" +Tools.getDeviceId(BaseActivity.this);
				MiaomiaoApplication.getInstance().userId = user_id;
			}
		}
		AppUserP.UserAuth.Builder userAuthBuilder = AppUserP.UserAuth.newBuilder();
		userAuthBuilder.setUserId(user_id); //用户ID
		// The timestamp is set first and read back, so the signature and the request carry the
		// same value.
		userAuthBuilder.setTimeStamp(System.currentTimeMillis());
		// The signature is the MD5 of user id, ReqOperations.APP_TOKEN and the timestamp
		// concatenated, sent as raw bytes.
		byte[] userSign = MD5Util.MD5Encrypt(user_id+ReqOperations.APP_TOKEN+userAuthBuilder.getTimeStamp()); //用户登陆签名
		userAuthBuilder.setUserSign(ByteString.copyFrom(userSign));
		AppUserInfoP.AppLoginAuthReq.Builder builder = AppUserInfoP.AppLoginAuthReq.newBuilder();
		builder.setUserAuth(userAuthBuilder.build());
		// Set before requestNetwork so the auth request is not saved as the request to replay.
		isAuthToken = true;
		//请求网络
		LogPrinter.d(builder.build().toString());
		requestNetwork(builder.build().toByteArray(), false, AppMessageId.AppLoginAuthReqId_VALUE);
		
	}
}
