/*
 * Screen for editing the user's nickname, with the field prefilled from the stored nickname and
 * the cursor at its end. The send button gets no click handler from this code until the first text
 * change; at that point setListener turns it white and attaches a handler that submits the trimmed
 * text as an AppUserCommitInfoReq. The reply is handled in inflateContentViews. On success the new
 * name goes back to the caller as the "nickName" extra with RESULT_OK and the screen closes;
 * otherwise a failure toast is shown and editing can continue.
 */
package com.fenletia.app.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenletia.app.android.R;
import com.fenletia.app.android.network.ReqOperations;
import com.fenletia.app.android.utils.UserInfoStorageManager;
import com.fenletia.app.bean.user.AppUserInfoP;
import com.fenletia.app.bean.user.AppUserP;
import com.fenletia.app.bean.util.AppMessageP.AppMessageId;

/**
 * 修改昵称
 */
public class SettingNickNameActivity extends BaseActivity {
	
	private EditText nikeName;
	/**
	 * Captured at click time so the success branch of inflateContentViews can return the submitted
	 * value.
	 */
	private String nickNameStr;
	private TextView sendTextView;
	/**
	 * Guards setListener so the send handler is attached once, however many text changes follow.
	 */
	private boolean isFirst=true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_nick_name);
		nikeName = (EditText) findViewById(R.id.setting_nick_name_et);
		nikeName.setText(UserInfoStorageManager.instance().getNickName(SettingNickNameActivity.this));
		// Places the cursor after the prefilled nickname.
		nikeName.setSelection(UserInfoStorageManager.instance().getNickName(SettingNickNameActivity.this).length());
		sendTextView = (TextView) findViewById(R.id.send_tv);
		ImageView back_btn = (ImageView) findViewById(R.id.back_btn);
		back_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				SettingNickNameActivity.this.finish();
			}
		});
		nikeName.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Every edit calls setListener, but only the first call has an effect.
				setListener();
			}
		}); 
	}
	
	@Override
	public void inflateContentViews(byte[] result_message, int message_id) {
		super.inflateContentViews(result_message, message_id);
		switch (message_id) {
		case AppMessageId.AppUserCommitInfoReqId_VALUE://提交用户信息的返回
			String result = new String(result_message);
			// Any reply other than the SUCCSEED string counts as failure and leaves the screen
			// open.
			if(ReqOperations.SUCCSEED.equals(result)){
				Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(SettingNickNameActivity.this,MySettingActivity.class);
				intent.putExtra("nickName", nickNameStr);
				setResult(RESULT_OK,intent);
			    finish();
			}else{
				Toast.makeText(this, "设置失败", Toast.LENGTH_SHORT).show();
			}
			break;

		default:
			break;
		}
	} 
	
	private void setListener(){
		if(isFirst){
			isFirst = false;
			sendTextView.setTextColor(Color.WHITE);
			sendTextView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Read when clicked, not when typed, so the latest text is sent; trimming may
					// leave an empty string, which is still submitted.
					nickNameStr = nikeName.getText().toString().trim();
					AppUserP.UserInfo.Builder userBuilder = AppUserP.UserInfo.newBuilder();
					userBuilder.setNickname(nickNameStr);
					AppUserInfoP.AppUserCommitInfoReq.Builder builder = AppUserInfoP.AppUserCommitInfoReq.newBuilder();
					builder.setUserInfo(userBuilder.build());
					requestNetwork(builder.build().toByteArray(), true, AppMessageId.AppUserCommitInfoReqId_VALUE);
				}
			});
		}
	}
	  
}
