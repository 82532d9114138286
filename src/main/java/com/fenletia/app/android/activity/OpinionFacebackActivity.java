/*
 * Shows the feedback conversation kept in the local database and sends new feedback text to the
 * server. onClick reads the input box, sends an AppFeedBackReq and blocks further sends through
 * isSending; inflateContentViews handles the reply, and only on success adds the sent text to the
 * database and the list. inputStr carries the text from send to reply, and isSending is cleared on
 * any feedback reply, or at once when the input is empty.
 */
package com.fenletia.app.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.protobuf.ByteString;
import com.fenletia.app.android.MiaomiaoApplication;
import com.fenletia.app.android.R;
import com.fenletia.app.android.adapter.OpinionAdapter;
import com.fenletia.app.android.bean.OpinionBean;
import com.fenletia.app.android.network.ReqOperations;
import com.fenletia.app.android.utils.SQLUtil;
import com.fenletia.app.bean.setting.AppSettingP;
import com.fenletia.app.bean.util.AppMessageP.AppMessageId;

import java.util.ArrayList;
import java.util.List;

public class OpinionFacebackActivity extends BaseActivity implements View.OnClickListener {
	private ImageView back_btn;
	private ImageView setting_btn;
	private ImageView input_send_btn;// 发送按钮
	private EditText input_box;// 聊天输入框
	private ListView face_back_content_list;
	private OpinionAdapter adapter;
	private List<OpinionBean> opinionList;
	private SQLUtil sqlUtil;// 数据库操作类
	private String inputStr=null;
	/**
	 * Set while a feedback request is in flight so repeated taps do not send again.
	 */
	private boolean isSending=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.face_back);
		initView();
	}

	/**
	 * 初始化页面
	 */
	private void initView() {
		// Opening this screen counts as reading pending feedback, so the unread flag is cleared.
		MiaomiaoApplication.getInstance().hasUnreadOpinion = false;
		sqlUtil=new SQLUtil(this);
		back_btn=(ImageView) findViewById(R.id.back_btn);
		setting_btn=(ImageView) findViewById(R.id.setting_btn);
		input_send_btn=(ImageView) findViewById(R.id.input_send_btn);
		input_box=(EditText) findViewById(R.id.input_box);
		face_back_content_list=(ListView) findViewById(R.id.face_back_content_list);
		back_btn.setOnClickListener(this);
		setting_btn.setOnClickListener(this);
		input_send_btn.setOnClickListener(this);
		// opinionList is the adapter's backing list; successful sends are appended to it directly
		// before notifyDataSetChanged.
		opinionList=sqlUtil.select();
		adapter = new OpinionAdapter(this, opinionList);
		face_back_content_list.setAdapter(adapter);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn://返回
			finish();
			break;
		case R.id.setting_btn://设置
			Intent intent=new Intent(this,SettingActivity.class);
			startActivity(intent);
			break;
		case R.id.input_send_btn://发送按钮
			if(!isSending) {
				isSending=true;
				if(!"".equals(inputStr)&&inputStr!=null) {
					inputStr="";
				}
				// inputStr is only replaced here, so it keeps the sent text until the reply
				// arrives to be saved.
				inputStr=input_box.getText().toString().trim();
				if(!"".equals(inputStr)&&inputStr!=null) {
					AppSettingP.AppFeedBackReq.Builder builder = AppSettingP.AppFeedBackReq.newBuilder();
					// Text is sent as bytes in the platform default charset.
					builder.setOpinion(ByteString.copyFrom(inputStr.getBytes()));
					requestNetwork(builder.build().toByteArray(), false, AppMessageId.AppFeedBackReqId_VALUE);
					input_box.setText("");
					// 收起键盘
					InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
					input_box.setCursorVisible(false);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}else {
					isSending=false;
					Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
	}

	@Override
	public void inflateContentViews(byte[] result_message, int message_id) {
		super.inflateContentViews(result_message, message_id);
		if(message_id==AppMessageId.AppFeedBackReqId_VALUE) {
			String resultStr = new String(result_message);
			if(resultStr.equals(ReqOperations.SUCCSEED)){
				OpinionBean bean =new OpinionBean();
				// setUser(false) and insert with false mark the entry the same way in the list and
				// in the database.
				bean.setUser(false);
				bean.setContentStr(inputStr);
				List<String> list=new ArrayList<String>();
				list.add(inputStr);
				sqlUtil.insert(list, false);
				opinionList.add(bean);
				adapter.notifyDataSetChanged();
				// Selecting position size, one past the last index, scrolls the list to its end.
				face_back_content_list.setSelection(opinionList.size());
			}else if(!resultStr.equals(ReqOperations.TOKEN_EXPIRED)) {
				Toast.makeText(this, "反馈失败", Toast.LENGTH_SHORT).show();
			}
			isSending=false;
		}
	}

}
