/*
 * Lets the signed-in user view and change their nickname, sex and portrait, and log out. The
 * values shown come from UserInfoStorageManager. Sex and portrait changes are sent as an
 * AppUserCommitInfoReq through requestNetwork. The reply arrives in inflateContentViews, which
 * tells the two apart by the reply body and only then saves locally. A portrait comes either from
 * the gallery with cropping or from the camera followed by a separate crop; both end in
 * onActivityResult under PHOTO_PICKED_WITH_DATA, after which UploadThread writes the bitmap to a
 * JPEG file, reads it back and uploads it.
 */
package com.fenletia.app.android.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.fenletia.app.android.MiaomiaoApplication;
import com.fenletia.app.android.R;
import com.fenletia.app.android.network.ReqOperations;
import com.fenletia.app.android.utils.Tools;
import com.fenletia.app.android.utils.UserInfoStorageManager;
import com.fenletia.app.android.view.CircularImage;
import com.fenletia.app.bean.user.AppUserInfoP;
import com.fenletia.app.bean.user.AppUserP;
import com.fenletia.app.bean.util.AppMessageP.AppMessageId;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MySettingActivity extends BaseActivity implements View.OnClickListener {
	/** 上传截取图片请求码 */
	private final static int PHOTO_PICKED_WITH_DATA = 3021;

	/** 拍照获得图片 请求码 */
	private final static int CAMERA_WITH_DATA = 3023;
	/**
	 * Request code for the nickname screen; its OK result carries the new name in the "nickName"
	 * extra.
	 */
	private final static int NICK_NAME=100;
	/** 记录照片sd中的位置 */
	private static final File PHOTO_DIR = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
	/**
	 * File the camera is told to write into, set in doTakePhoto before the camera is launched and
	 * read back in onActivityResult to start the crop; it stays null until a photo has been
	 * requested.
	 */
	private File mCurrentPhotoFile;

	private RelativeLayout my_setting_head_rl;
	private RelativeLayout my_setting_name_rl;
	private RelativeLayout my_setting_sex_rl;
	private RelativeLayout my_setting_exit_rl;
	private CircularImage my_head_iv;
	private ImageView back_btn;
	private TextView my_nick_name_tv;
	private TextView my_sex_tv;
	/**
	 * Sex last chosen in the dialog, kept until the server answers so inflateContentViews can save
	 * and show the value that was sent; defaults to male.
	 */
	private boolean isMan = true;
	/**
	 * Most recent dialog built by setDialog; the choice handlers dismiss this one, so they depend
	 * on being clicked from the dialog setDialog just created.
	 */
	private Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_setting);

		// Views must be looked up before initView fills them with stored values.
		findViewById();
		initView();
	}

	private void findViewById() {
		my_setting_head_rl=(RelativeLayout) findViewById(R.id.my_setting_head_rl);
		my_setting_name_rl=(RelativeLayout) findViewById(R.id.my_setting_name_rl);
		my_setting_sex_rl=(RelativeLayout) findViewById(R.id.my_setting_sex_rl);
		my_setting_exit_rl=(RelativeLayout) findViewById(R.id.my_setting_exit_rl);
		
		my_head_iv=(CircularImage) findViewById(R.id.my_setting_head_iv);
		my_nick_name_tv=(TextView) findViewById(R.id.my_setting_name_tv);
		my_sex_tv=(TextView) findViewById(R.id.my_setting_sex_tv);
		back_btn=(ImageView) findViewById(R.id.back_btn);
		
		my_setting_head_rl.setOnClickListener(this);
		my_setting_name_rl.setOnClickListener(this);
		my_setting_sex_rl.setOnClickListener(this);
		my_setting_exit_rl.setOnClickListener(this);
		back_btn.setOnClickListener(this);
	}
	
	
	//初始化页面
	private void initView(){
		my_nick_name_tv.setText(UserInfoStorageManager.instance().getNickName(this));
		my_sex_tv.setText(UserInfoStorageManager.instance().getSex(this));
		String pathString = UserInfoStorageManager.instance().getPortraitURL(this);
		// An empty stored URL means no portrait has been set, so the layout's default image stays.
		if(!"".equals(pathString)){
		  displayImage(my_head_iv,pathString , R.drawable.default_head, R.drawable.default_head);
		}
	}
	
	@Override
	public void inflateContentViews(byte[] result_message, int message_id) {
		super.inflateContentViews(result_message, message_id);
		if (message_id == AppMessageId.AppUserCommitInfoReqId_VALUE) {//发送性别数据请求的返回
			String result = new String(result_message);
			if(result.equals(ReqOperations.SUCCSEED)){//性别设置成功的返回
				// Saves isMan, the value sent in setSettingSex, because the reply carries only a
				// status and no sex.
				UserInfoStorageManager.instance().saveSex(this,isMan);
            	if(isMan){
            	   my_sex_tv.setText("男");
            	}else{
            	   my_sex_tv.setText("女");
            	}
            	Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show();
			}else{
				try {
					AppUserInfoP.AppUserCommitInfoRep infoRep=AppUserInfoP.AppUserCommitInfoRep.parseFrom(result_message);
					if(infoRep.hasAvatarUrl()){//头像设置成功的返回
						clearCache();
						// The server-given URL is stored so initView shows the new portrait on
						// later visits.
						UserInfoStorageManager.instance().savePortraitURL(this,infoRep.getAvatarUrl());
						displayImage(my_head_iv, infoRep.getAvatarUrl(), R.drawable.default_head, R.drawable.default_head);
					}else{
						Toast.makeText(this, "设置失败", Toast.LENGTH_SHORT).show();
					}
				} catch (InvalidProtocolBufferException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn://返回
			finish();
			break;
		case R.id.my_setting_head_rl://头像设置
			// setDialog shows the dialog and returns its root view; the option images inside are
			// wired to this same onClick, so their clicks land in the later cases.
			View head_view = setDialog(R.layout.my_setting_head_dialog);
			ImageView photoImageView=(ImageView) head_view.findViewById(R.id.choice_photo);
			ImageView cameraImageView=(ImageView) head_view.findViewById(R.id.choice_camera);
			photoImageView.setOnClickListener(this);
			cameraImageView.setOnClickListener(this);
			break;
		case R.id.my_setting_name_rl://昵称设置
			Intent setNaIntent=new Intent(this,SettingNickNameActivity.class);
			startActivityForResult(setNaIntent, NICK_NAME);
			break;
		case R.id.my_setting_sex_rl://性别设置
			View sex_view =setDialog(R.layout.my_setting_sex_dialog);
			ImageView man=(ImageView) sex_view.findViewById(R.id.setting_man);
			ImageView woman=(ImageView) sex_view.findViewById(R.id.setting_woman);
			man.setOnClickListener(this);
			woman.setOnClickListener(this);
			break;
		case R.id.my_setting_exit_rl://退出
			 View exit =setDialog(R.layout.login_out_dialog);
			 TextView cancle=(TextView) exit.findViewById(R.id.cancle);
			 TextView sure=(TextView) exit.findViewById(R.id.sure);
			 cancle.setOnClickListener(this);
			 sure.setOnClickListener(this);
			break;
		case R.id.choice_photo:
			// dialog here is the head-choice dialog opened just before, since setDialog replaced
			// the field.
			if(dialog.isShowing()){
             	 dialog.dismiss();
            }
			doPickPhotoFromGallery();
			break;
		case R.id.choice_camera:
			if(dialog.isShowing()){
             	 dialog.dismiss();
            }
			String status = Environment.getExternalStorageState();
			// The camera writes into PHOTO_DIR on external storage, so it is only launched when
			// that storage is mounted.
			if (status.equals(Environment.MEDIA_MOUNTED)) {
				doTakePhoto();
			} else {
				Toast.makeText(this, "1", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.sure:
			// Logout goes on only if the stored user data was removed; the logout request is sent,
			// the user id is reset from 101 and the device id, and the host search home screen is
			// opened.
			if(UserInfoStorageManager.instance().removeShare(MySettingActivity.this)){
			  MiaomiaoApplication.getInstance().isLogin = false;
			  AppUserInfoP.AppLoginOutReq.Builder builder = AppUserInfoP.AppLoginOutReq.newBuilder();
			  requestNetwork(builder.build().toByteArray(), false, AppMessageId.AppLoginOutReqId_VALUE);
			  MiaomiaoApplication.getInstance().userId = 101+Tools.getDeviceId(this);
			  Intent exitIntent=new Intent(this,HostSearchHomeActivity.class);
                this.startActivity(exitIntent);
			}
			break;
		case R.id.cancle:
			if(dialog.isShowing()){
             	 dialog.dismiss();
            }
			break;
		case R.id.setting_man://男
			setSettingSex(true);

			break;
		case R.id.setting_woman://女
			setSettingSex(false);

			break;
		default:
			break;
		}
	}

	/**
	 * Stores the choice in isMan before sending, because only the reply handler saves it locally;
	 * the request carries a UserInfo with just the sex set.
	 */
	public void setSettingSex(boolean sex) {
		isMan = sex;
		if(dialog.isShowing()){
             	 dialog.dismiss();
            }
		AppUserP.UserInfo.Builder userBuilder = AppUserP.UserInfo.newBuilder();
		userBuilder.setSex(isMan);
		AppUserInfoP.AppUserCommitInfoReq.Builder builder = AppUserInfoP.AppUserCommitInfoReq.newBuilder();
		builder.setUserInfo(userBuilder);
		requestNetwork(builder.build().toByteArray(), true, AppMessageId.AppUserCommitInfoReqId_VALUE);
	}

	/**
	 * Each call builds a new dialog that closes when touched outside and overwrites the dialog
	 * field, so only the latest one can be dismissed through it.
	 */
	public View setDialog(int res) {
		View view = getLayoutInflater().inflate(res, null);
		dialog = new Dialog(this, R.style.myDialogTheme);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(view);
		dialog.show();
		return view;
	}


	/*****************************************相机动态获取操作开始***********************************************/

	protected void doTakePhoto() {
		try {
			// Launch camera to take photo for selected contact
			PHOTO_DIR.mkdirs();// 创建照片的存储目录
			mCurrentPhotoFile = new File(PHOTO_DIR, getPhotoFileName());
			final Intent intent = getTakePickIntent(mCurrentPhotoFile);
			// The camera saves the full image to mCurrentPhotoFile rather than returning it;
			// onActivityResult then opens a crop on that file.
			startActivityForResult(intent, CAMERA_WITH_DATA);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "sd", Toast.LENGTH_LONG).show();
		}
	}

	/*****************************************相机动态获取操作结束*********************************************/


	/*****************************************相机静态获取操作开始***********************************************/

	/**
	 * 用当前时间给取得的图片命名
	 */
	private String getPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		// Names follow the pattern IMG_ plus yyyyMMddHHmmss, with ".jpg" added, so two names made
		// within the same second are identical.
		SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMddHHmmss");
		return dateFormat.format(date) + ".jpg";
	}

	/*****************************************相机静态获取操作结束*********************************************/



	/*****************************************相册动态获取操作开始***********************************************/

	protected void doPickPhotoFromGallery() {
		try {

			final Intent intent = getPhotoPickIntent();
			startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "5", Toast.LENGTH_LONG).show();
		}
	}

	/*****************************************相册动态获取操作结束***********************************************/



	/*****************************************相册静态获取操作开始***********************************************/

	/**
	 * 选择图片裁剪
	 */
	public static Intent getPhotoPickIntent() {
		// Aspect and output size match getCropImageIntent, so gallery and camera portraits are
		// both requested at 183 by 132.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
		intent.setType("image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 183);
		intent.putExtra("aspectY", 132);
		intent.putExtra("outputX", 183);
		intent.putExtra("outputY", 132);
		intent.putExtra("return-data", true);
		return intent;
	}
	/*****************************************相册静态获取操作结束***********************************************/

	/** 拍照并将照片写入指定文件 */
	public static Intent getTakePickIntent(File f) {
		// EXTRA_OUTPUT makes the camera write to the given file, so its result Intent need not
		// carry the image.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
		return intent;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored for every request code, so the shown nickname
		// and portrait stay as they were.
		if (resultCode == RESULT_OK) {
			
			switch (requestCode) { 
			
			// This code covers both a direct gallery pick and the crop that follows a camera shot.
			// Both return the bitmap in "data", or, where the app ignores return-data, only the
			// picture's URI.
			case PHOTO_PICKED_WITH_DATA :
				//截图设置         
				Bitmap photo = data.getParcelableExtra("data"); 
				if (photo == null && data.getData() != null) {
					try {
						InputStream in = getContentResolver().openInputStream(data.getData());
						photo = BitmapFactory.decodeStream(in);
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				// With neither an inline bitmap nor a readable URI, nothing is uploaded.
				if (photo == null) {
					Toast.makeText(this, "图片获取失败", Toast.LENGTH_SHORT).show();
					break;
				}
				disposeImage(photo);
				break; 
				
			case CAMERA_WITH_DATA : 
				// The camera result carries no image here; the crop is started on the saved file
				// and its result comes back under PHOTO_PICKED_WITH_DATA.
				doCropPhoto(mCurrentPhotoFile); 
				break; 
				
			case NICK_NAME :
				// The name shown and stored is whatever the nickname screen returned; this class
				// makes no server call for it.
				String s=data.getStringExtra("nickName");
				my_nick_name_tv.setText(s);
				UserInfoStorageManager.instance().saveNickName(this,s);
				break;

			default : 
				break; 
			} 
		} 
	}

	protected void doCropPhoto(File f) {
		try {
			// Any exception while starting the crop, not only a missing crop activity, ends in the
			// failure toast.
			final Intent intent = getCropImageIntent(Uri.fromFile(f));
			startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "图片获取失败", Toast.LENGTH_SHORT).show();
		}
	}
	
	/** 截取图片 */
	public static Intent getCropImageIntent(Uri photoUri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(photoUri, "image/*"); 
		intent.putExtra("crop", "true"); 
		intent.putExtra("aspectX", 183); 
		intent.putExtra("aspectY", 132); 
		intent.putExtra("outputX", 183); 
		intent.putExtra("outputY", 132); 
		intent.putExtra("return-data", true); 
		return intent;
	}
	
	/**
	 * 上传服务器后台
	 * @param bitmap
	 */
	private void disposeImage(Bitmap bitmap){
		// Both the saved file and the upload go through external storage, so nothing starts when
		// it is unavailable.
		if(!Tools.checkExternalStorageState()){
			Toast.makeText(this, "存储设备不可用!", Toast.LENGTH_SHORT).show();
		}else{
			final UploadThread thread = new UploadThread(bitmap); 
			// The dismiss listener is attached before the thread starts; closing the loading
			// dialog interrupts the upload thread if it is still alive.
			showLoadingDialog("图片上传中...", new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					if(thread.isAlive()){
						thread.interrupt();
					}
				}
			});
			thread.start();
		}
	}
	
	//多线程
	class UploadThread extends Thread {
		/**
		 * Bitmap handed over from onActivityResult; the thread only reads it.
		 */
		Bitmap bitmap;
		public UploadThread(Bitmap bitmap) {
			this.bitmap = bitmap;
		}
		@Override
		public void run() {
			super.run();
			// The bitmap is written to disk first, then read back from that path for the upload.
			// A failed save has already told the user, and there is nothing to upload.
			String imagePath = saveImage(bitmap);
			if(imagePath != null){
				uploadImage(imagePath);
			}
		}
	}
	
	/**
	 * save Bitmap to sdcard; returns null when it could not be written
	 */ 
	@SuppressWarnings("resource")
	private String saveImage(Bitmap bitmap){
		// The directory is created on demand; the file name reuses getPhotoFileName, so saves
		// within the same second share one path.
		File filePath = new File(Tools.getMiaomiaoStoragePath());
		if(!filePath.exists()){
			filePath.mkdirs();
		}
		FileOutputStream fos = null;
		String imagePath = Tools.getMiaomiaoStoragePath()+"/"+this.getPhotoFileName();
		try {
			fos = new FileOutputStream(imagePath);
			// A false return from compress is turned into an IOException so it takes the same
			// failure path as a write error.
			if(!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)){
				throw new IOException("compress failed");
			}
		} catch (IOException e) {
			e.printStackTrace();
			// This runs on UploadThread, so the error toast and the closing of the loading dialog
			// are passed through handler to the UI thread, with the text in obj.
			handler.sendMessage(handler.obtainMessage(1, "图片保存失败"));
			// null tells run() to skip the upload.
			imagePath = null;
		} finally{
			if(fos != null){
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return imagePath;
	}
	 
	 /**
	  * 上传图片至服务器后台
	  * @param iconPath
	  */
	private void uploadImage(String iconPath) {
		// Decodes the saved file again and re-encodes it at quality 100 into memory; those bytes
		// become the avatar of a UserInfo with nothing else set, and the server's reply is handled
		// in inflateContentViews.
		Bitmap uploadBitmap = BitmapFactory.decodeFile(iconPath);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// 以JPEG格式写入字节流
		uploadBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
		AppUserP.UserInfo.Builder userBuilder = AppUserP.UserInfo.newBuilder();
		userBuilder.setAvatar(ByteString.copyFrom(bos.toByteArray()));
		AppUserInfoP.AppUserCommitInfoReq.Builder builder = AppUserInfoP.AppUserCommitInfoReq.newBuilder();
   		builder.setUserInfo(userBuilder);
		requestNetwork(builder.build().toByteArray(), true, AppMessageId.AppUserCommitInfoReqId_VALUE);
	}
	 
	 /**
	  * 后台线程的提示消息
	  */
	 private Handler handler=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Any message ends the upload work, so the loading dialog is closed first; what 0 and
			// 1 both show is the text in obj.
			dismissLoadingDialog();
			switch (msg.what) {
			case 0:
				Toast.makeText(MySettingActivity.this, (String)msg.obj, Toast.LENGTH_SHORT).show();
				break;
			case 1:
				Toast.makeText(MySettingActivity.this, (String)msg.obj, Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
		 
	 };
	
}
